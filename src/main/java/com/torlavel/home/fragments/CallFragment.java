/*
 * Shows the salesperson's calls in a paged list and offers two text buttons, one reopening this
 * list and one opening the add-calls screen. onCreateView keeps the container's context,
 * onViewCreated builds the RecyclerView with MyCustomLayoutManager and wires the buttons, and
 * onActivityCreated runs the first query and attaches the adapter. Pages of five rows are added on
 * load-more requests: a null row is shown for two seconds, then the next page replaces it. The
 * title bar's back button and the hardware back key both call changeChildFragmentFragment with
 * HomeTabFragment.
 */
package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.MyCallsAdapter;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.MyCustomLayoutManager;
import com.torlavel.view.TittleBar;

import java.util.List;

public class CallFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = CallFragment.class.getCanonicalName();
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private TextView myCalls = null;
    private TextView addCalls = null;
    private RecyclerView recyclerView = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private MyCallsAdapter myCallsAdapter = null;
    private List<Salepersoncall> myCallsModelList = null;
    /**
     * Delays each load-more query; it is created in initializeUIComponents on the view-creation
     * thread, so its runnables run there.
     */
    private Handler handler = null;

    /**
     * Constructor
     */
    public CallFragment() {
    }

    public static CallFragment getInstance() {
        CallFragment frgment = new CallFragment();
        return frgment;
    }

    /**
     * Overide methods
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_calls, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Wrapped so that a failing first query is logged instead of propagating out of
            // onActivityCreated.
            createAdapter();
        } catch (Exception e) {
            LogUtil.error(TAG, "error in buisness Logic" + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        try {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();
            // Any failure while configuring the title bar is printed, and the bar keeps whatever
            // settings were applied up to that point.
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getCalls());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both text buttons use this fragment as their listener; clicks from other views match no
        // case and are ignored.
        switch (v.getId()) {
            case R.id.my_call_title:
                // Passes a fresh CallFragment, which loads its list from row 0 again once its
                // lifecycle runs.
                getHomeActivity().changeHomeFragment(CallFragment.getInstance());
                break;
            case R.id.add_calls_title:
                getHomeActivity().changeHomeFragment(FragmentAddCalls.getInstance());
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Local methods
     */

    private void initializeUIComponents(View view) {
        try {
            handler = new Handler();
            recyclerView = (RecyclerView) view.findViewById(R.id.fragment_calls_recycler);
            layoutManager = new MyCustomLayoutManager(getLocalContext());
            recyclerView.setLayoutManager(layoutManager);
            myCalls = (TextView) view.findViewById(R.id.my_call_title);
            addCalls = (TextView) view.findViewById(R.id.add_calls_title);
            myCalls.setText(LocalStore.getInstance().getLocaleLangauage().getCallsMyCalls());
            addCalls.setText(LocalStore.getInstance().getLocaleLangauage().getCallsAddCalls());
            // Registered after the texts are set; if any earlier step throws, the buttons get no
            // click handling.
            myCalls.setOnClickListener(this);
            addCalls.setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize Ui Components");
        }
    }

    private void createAdapter() {

        // Page size for the first query and for each load-more query.
        long maxPage = 5;
        myCallsModelList = DatabaseManager.getInstance().getAllSalesPersonDt(0, maxPage);
        // An empty first page attaches no adapter, so no load-more request can ever arrive.
        if (myCallsModelList.size() > 0) {
            myCallsAdapter = new MyCallsAdapter(myCallsModelList, recyclerView);
            myCallsAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(myCallsAdapter);
            myCallsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Placeholder row while the next page is pending, announced as an insert at
                    // the last index.
                    myCallsModelList.add(null);
                    myCallsAdapter.notifyItemInserted(myCallsModelList.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the placeholder; the list size afterwards equals its former
                            // index.
                            myCallsModelList.remove(myCallsModelList.size() - 1);
                            myCallsAdapter.notifyItemRemoved(myCallsModelList.size());
                            // The count of real rows becomes the next start: with five rows loaded
                            // the call is getAllSalesPersonDt(5, 5), then (10, 5).
                            int start = myCallsModelList.size();
                            // maxPage is a local variable captured by this anonymous runnable, so
                            // it must stay effectively final.
                            List<Salepersoncall> list = DatabaseManager.getInstance().getAllSalesPersonDt(start, maxPage);
                            for (Salepersoncall salepersoncall : list) {
                                myCallsModelList.add(salepersoncall);
                            }
                            myCallsAdapter.notifyDataSetChanged();
                            // Called only after the new rows are appended and the adapter has been
                            // notified.
                            myCallsAdapter.setloaded();
                        }
                    }, 2000);
                }
            });
        }
    }


    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

}
