package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.controller.LocalStore;
import com.torlavel.home.adapter.ListViewAdapter;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.RecyclerItemClickListener;
import com.torlavel.view.TittleBar;

import java.util.List;

/**
 * List form of the home menu. It shows the same LocalStore items as MyGridView in a vertical
 * LinearLayoutManager.
 */
public class MyListView extends HomeFragment {

    private static final String TAG = MyListView.class.getCanonicalName();

    private Context localContext = null;

    /**
     * TittleBar as a custom tittlebar for this fragment
     */
    private TittleBar tittleBar = null;

    /**
     * RecyclerView to show the List Items
     */
    private RecyclerView recyclerView = null;

    /**
     * Layout Manager for Recycler View
     */
    private RecyclerView.LayoutManager layoutManager = null;

    /**
     * List Adapter class to inflate the data
     */
    private ListViewAdapter listViewAdapter = null;

    /**
     * List of texts shown in the List Recycler view.
     */
    private List<String> listviewData = null;

    /**
     * Returns the instance of Current Class
     */
    public static MyListView getInstance(){
        MyListView fragment = new MyListView();
        return fragment ;
    }

    /**
     * Stores the container's context and inflates the fragment layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The context is stored before inflating. The layout manager, adapter and click listener
        // read it later, so it is null until this runs.
        setLocalContext(container.getContext());

        return inflater.inflate(R.layout.fragment_listview,container,false);
    }

    /**
     * Retrieves the UI components of the inflated view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before onActivityCreated, so recyclerView is set before showListData attaches
        // the adapter.
        initializeUIComponents(view);
    }
    /**
     * Shows the list data once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the RecyclerView lookup failed, showListData throws here. The error is only logged
        // and the list stays empty.
        try {
            showListData();
        }catch (Exception e){
            LogUtil.error(TAG ,"Error in initialize UI Components " + e.getMessage());
        }
    }
    /**
     * This method provide us to make use of customised title bar here.
     * Every fragment have their own TittleBar Elements like title, back button, down arrows etc.
     * @param titleBar
     */
    @Override
    public void setTitleBar(TittleBar titleBar) {
        // A null title bar or any other failure stops the remaining visibility and text steps and
        // is only printed.
        try {

            tittleBar = titleBar;

            tittleBar.setVisibility(View.VISIBLE);

            tittleBar.resetAllViews();

            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenHome());

            tittleBar.getMenubtn().setVisibility(View.VISIBLE);

            tittleBar.getBackBtn().setVisibility(View.GONE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This Method retrieves the Recycler View and sets its layout manager.
     */
    private void initializeUIComponents(View view){
        try {

            //[START] Initialize List Recycler View
            recyclerView = (RecyclerView) view.findViewById(R.id.list_home_recycler);
            //Layout Manager of List View
            layoutManager = new LinearLayoutManager(getLocalContext() , LinearLayoutManager.VERTICAL , false);
            recyclerView.setLayoutManager(layoutManager);
            // With a fixed size, adapter content changes do not resize the RecyclerView itself, so
            // it can skip a full layout request on item changes.
            recyclerView.setHasFixedSize(true);
            //[END] Initialize List View
        }catch (Exception e){
            LogUtil.error(TAG , "Error while initializing UI Components "+e.getMessage());
        }
    }

    /**
     * This method provides us as to attach adapter to the Recyler View
     * It also have propery of onClick event of recycler view items
     */
    private void showListData(){

        //Adding icons to the List View
        listViewAdapter = new ListViewAdapter(LocalStore.getInstance().getMainHomeScreen(), getLocalContext());
        listViewAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(listViewAdapter);

        //List View on item Click listener and get the position of it
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getLocalContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions 0 to 7 must match the order of
                // LocalStore.getInstance().getMainHomeScreen(). Positions outside that range do
                // nothing.
                switch (position){

                    case 0:
                        //Dashboard

                        getHomeActivity().changeChildFragmentFragment(DashboardFragment.getInstance());
                        break;

                    case 1:
                        //Task

                        getHomeActivity().changeChildFragmentFragment(TaskFragment.getInstance());
                        break;

                    case 2:
                        //Call
                        getHomeActivity().changeChildFragmentFragment(CallFragment.getInstance());
                        break;

                    case 3:
                        //Target
                        getHomeActivity().changeChildFragmentFragment(TargetFragment.getInstance());
                        break;

                    case 4:
                        //Attendence
                        getHomeActivity().changeChildFragmentFragment(AttendanceFragment.getInstance());
                        break;

                    case 5:
                        //Sample
                        getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
                        break;

                    case 6:
                        //Area
                        changeChildFragment(AreasFragment.getInstance());
                        break;

                    case 7:
                        //Settings
                        changeChildFragment(SettingsFragment.getInstance());
                        break;

                }
            }
        }));
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

}
