package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.SampleAdapter;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.samples.AssignSampleFragment;
import com.torlavel.home.samples.RequestSampleFragment;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.AssignSampleListener;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.ifc.RequestSampleListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.List;

/**
 * Fragment for listing samples
 */
public class SampleFragment extends HomeFragment implements View.OnClickListener , AssignSampleListener , RequestSampleListener {

    private static final String TAG = SampleFragment.class.getCanonicalName();

    private Context localContext = null;

    private Handler handler = null;

    /**
     * TittleBar as a custom tittlebar for this fragment
     */
    private TittleBar tittleBar = null;

    /**
     * RecyclerView to show the Sample Items
     */
    private RecyclerView recyclerView = null;

    /**
     * Layout Manager for Recycler View
     */
    private RecyclerView.LayoutManager layoutManager = null;

    /**
     * Sample Adapter class to inflate the data
     */
    private SampleAdapter sampleAdapter = null;

    /**
     * list of Samples Details in DB
     */
    private List<SampleDt> sampleDtList = null;

    /**
     * Interface to listen the click on assign sample
     */
    private AssignSampleListener assignSampleListener = null;

    /**
     * Interface to listen the click on request sample
     */
    private RequestSampleListener requestSampleListener = null;

    /*
    TextView for All Sample and request sample title
     */
    private TextView allSampleTextview = null;
    private TextView requestSampleTextview = null;

    /**
     * This is the page size, the number of rows read per query. The first query reads offsets 0 to
     * 9, and each load-more reads up to 10 more starting at the current list size.
     */
    private long maxPage = 10;

    /**
     * Returns the instance of Current Class
     */
    public static SampleFragment getInstance(){
        SampleFragment frgment = new SampleFragment();
        return frgment ;
    }

    /**
     * Stores the container's context and inflates the fragment layout.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());

        return inflater.inflate(R.layout.fragment_sample,container,false);
    }
    /**
     * Retrieves the UI components of the inflated view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }
    /**
     * Assigns the listeners and shows the sample list once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            //Assigning all interfaces we need in this class
            assignSampleListener = this;
            requestSampleListener = this;

            //get DB data and show it in list
            showSampleList();

        }catch (Exception e){
            LogUtil.error(TAG , "Error in Business Logic "+e.getMessage());
        }
    }
    /**
     * This method provide us to make use of customised title bar here.
     * Every fragment have their own TittleBar Elements like title, back button, down arrows etc.
     * @param titleBar
     */
    @Override
    public void setTitleBar(TittleBar titleBar) {
        try {

            tittleBar = titleBar;

            tittleBar.setVisibility(View.VISIBLE);

            tittleBar.resetAllViews();

            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenSamples());

            tittleBar.getMenubtn().setVisibility(View.VISIBLE);

            tittleBar.getBackBtn().setVisibility(View.VISIBLE);

            // The title bar back button returns to HomeTabFragment, the same target as the
            // hardware back key handled in onResume.
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Replacing the home fragment with a new SampleFragment reloads the list from offset
            // 0.
            case R.id.all_sample_title:
                //load all sample data
                getHomeActivity().changeHomeFragment(SampleFragment.getInstance());
                break;
            case R.id.request_sample_title:
                getHomeActivity().changeChildFragmentFragment(RequestSampleFragment.getInstance());
                break;
        }
    }

    /**
     * interface for assigning sample
     * @param sampleDt
     * @param position
     */
    @Override
    public void assignSample(SampleDt sampleDt, int position) {
        // Only the position is kept in LocalStore before switching. The sampleDt argument is not
        // passed on.
        LocalStore.getInstance().setPostion(position);
        getHomeActivity().changeChildFragmentFragment(AssignSampleFragment.getInstance());
    }

    /**
     * Interface for requesting samples
     */
    @Override
    public void requestSample() {
        getHomeActivity().changeChildFragmentFragment(RequestSampleFragment.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view only receives key events while it is focusable in touch mode and holds
        // focus. Both are set again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting on ACTION_UP only gives one navigation per press. Returning true consumes
                // the back key so the activity does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP){
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                        return true;
                    }
                }
                return false;
            }
        });


    }

    /**
     * This Method retrieves all UI components and sets their texts and click listeners.
     */
    private void initializeUIComponents(View view){
        try {

            //[START] Initialize Recycler View
            handler = new Handler();
            recyclerView = (RecyclerView) view.findViewById(R.id.sample_recyler);
            //Layout Manager of Recycler View
            layoutManager = new LinearLayoutManager(getLocalContext() , LinearLayoutManager.VERTICAL , false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            //[END] Initialize Recycler View

            //All Sample Title initialize
            allSampleTextview = (TextView) view.findViewById(R.id.all_sample_title);
            //Request Sample Title initialize
            requestSampleTextview = (TextView) view.findViewById(R.id.request_sample_title);

            //Setting text to text view from local store
            allSampleTextview.setText(LocalStore.getInstance().getLocaleLangauage().getSamplesAllSamples());
            requestSampleTextview.setText(LocalStore.getInstance().getLocaleLangauage().getSamplesRequestSamples());

            //Setting onclick to those two textviews
            allSampleTextview.setOnClickListener(this);
            requestSampleTextview.setOnClickListener(this);

        }catch (Exception e){
            LogUtil.error(TAG , "Error initialize UI Components "+e.getMessage());
        }
    }

    /**
     * Setting data to list
     */
    private void showSampleList(){

        //get from database
        sampleDtList = DatabaseManager.getInstance().getAllSamplesDts(0 , maxPage);

        // With no rows, neither an adapter nor a load-more listener is attached and the list stays
        // empty. A null result throws, and onActivityCreated logs the error.
        if(sampleDtList.size()>0){
            sampleAdapter = new SampleAdapter(sampleDtList, recyclerView, assignSampleListener , requestSampleListener);
            sampleAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(sampleAdapter);

            //load on scroll
            sampleAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // A null entry is appended as the progress row. It sits at the end of the list
                    // until the delayed callback removes it.
                    sampleDtList.add(null);
                    sampleAdapter.notifyItemInserted(sampleDtList.size()-1);

                    // The next page is read after a 2000 ms delay on the handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //remove progress item
                            sampleDtList.remove(sampleDtList.size()-1);
                            // After removal, size() equals the removed row's index. For example,
                            // 11 rows with the placeholder at 10 become 10 rows, and row 10 is
                            // reported removed.
                            sampleAdapter.notifyItemRemoved(sampleDtList.size());
                            //add items one by one
                            long start = sampleDtList.size();
                            List<SampleDt> updatedSamplesDtList = DatabaseManager.getInstance().getAllSamplesDts(start , maxPage);
                            for(SampleDt dt : updatedSamplesDtList){
                                sampleDtList.add(dt);
                            }
                            sampleAdapter.notifyDataSetChanged();
                            // Loading is marked finished only after the new rows are in the list
                            // and the adapter has been notified.
                            sampleAdapter.setloaded();
                        }
                    }, 2000);
                }
            });
        }

    }

    /**
     * getter for Local Context
     */
    public Context getLocalContext() {
        return localContext;
    }

    /**
     * setter for Local Context
     * @param localContext
     */
    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
