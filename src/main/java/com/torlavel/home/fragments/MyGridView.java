package com.torlavel.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlavel.controller.LocalStore;
import com.torlavel.home.adapter.GridViewAdapter;
import com.torlavel.hrbapplication.R;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.RecyclerItemClickListener;
import com.torlavel.view.GridSpacingItemDecoration;
import com.torlavel.view.TittleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Fragment class with RecyclerView as a Grid View Item
 */
public class MyGridView extends HomeFragment {

    private static final String TAG = MyGridView.class.getCanonicalName();

    private Context localContext = null;

    /**
     * TittleBar as a custom tittlebar for this fragment
     */
    private TittleBar tittleBar = null;

    /**
     * RecyclerView to show the Grid Items
     */
    private RecyclerView recyclerView = null;

    /**
     * Layout Manager for Recycler View
     */
    private RecyclerView.LayoutManager layoutManager = null;

    /**
     * Grid Adapter class to inflate the data
     */
    private GridViewAdapter gridViewAdapter = null;

    /**
     * List of texts shown in the Grid Recycler view.
     */
    private List<String>gridListData = null;

    /**
     * spanCount sets the number of columns; spacing and includeEdge configure
     * GridSpacingItemDecoration.
     */
    private int spanCount = 2;
    private int spacing = 3;
    private boolean includeEdge = true;

    /**
     * Returns the instance of Current Class
     */
    public static MyGridView getInstance(){
        // Every call returns a new fragment, so no field values carry over between navigations.
        MyGridView frgment = new MyGridView();
        return frgment ;
    }

    /**
     * Stores the container's context and inflates the fragment layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The context is taken from the container before inflating. The layout manager, adapter
        // and click listener all use it, so it stays null until this has run.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_gridview,container,false);
    }

    /**
     * Retrieves the UI components of the inflated view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs before onActivityCreated, so the RecyclerView and its layout manager
        // exist before showGridData attaches the adapter.
        super.onViewCreated(view, savedInstanceState);

        initializeUIComponents(view);
    }
    /**
     * Shows the grid data once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If initializeUIComponents failed and recyclerView is still null, showGridData throws
        // here. The failure is only logged and the grid stays empty.
        try {

            showGridData();

        }catch (Exception e){
            LogUtil.error(TAG ,"Error in getting Sample" + e.getMessage());
        }
    }
    /**
     * This method provide us to make use of customised title bar here.
     * Every fragment have their own TittleBar Elements like title, back button, down arrows etc.
     * @param titleBar
     */
    @Override
    public void setTitleBar(TittleBar titleBar) {
        // Any failure, such as a null title bar, stops the remaining steps and is only printed.
        // Views set before the failure keep their new state.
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
     * This Method retrieves the Recycler View and sets its layout manager and item decoration.
     */
    private void initializeUIComponents(View view){
        try {

            //[START] Initialize Grid Recycler View
            recyclerView = (RecyclerView) view.findViewById(R.id.grid_home_recycler);

            //Layout Manager of Grid View
            layoutManager = new GridLayoutManager(getLocalContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            // Each call adds another decoration. This runs once for each created view, together
            // with a fresh layout manager.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            //[END] Initialize Grid View

        }catch (Exception e){
            LogUtil.error(TAG , "Error while initializing UI Components "+e.getMessage());
        }
    }

    /**
     * Method to take the DB backup.
     */
    private void exportDB(){
        FileInputStream fis = null;
        FileOutputStream fos = null;

        File f = new File("/data/data/com.example.hrbapplication/databases/hrb.db");

        try {
            fis = new FileInputStream(f);
            fos = new FileOutputStream("/mnt/sdcard/db_dump.db");
            while (true) {
                int i = fis.read();
                if (i != -1) {
                    fos.write(i);
                } else {
                    break;
                }
            }
            fos.flush();
            Toast.makeText(getLocalContext(), "DB dump OK", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getLocalContext(), "DB dump ERROR", Toast.LENGTH_LONG).show();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * This method provides us as to attach adapter to the Recyler View
     * It also have propery of onClick event of recycler view items
     */
    private void showGridData(){

        //Adding icons to the Grid View
        gridViewAdapter = new GridViewAdapter(LocalStore.getInstance().getMainHomeScreen() , getLocalContext());
        gridViewAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(gridViewAdapter);

        //Grid View on item Click listener and get the position of it
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getLocalContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position){


                // Positions 0 to 7 must follow the order of the items returned by
                // LocalStore.getInstance().getMainHomeScreen(). Any other position is ignored.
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
                        //All Call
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
                        getHomeActivity().changeChildFragmentFragment(AreasFragment.getInstance());
                        break;

                    case 7:
                        //Settings

                        getHomeActivity().changeChildFragmentFragment(SettingsFragment.getInstance());
                        break;

                }
            }
        }));
    }

    private void showGridText(){

    }

    /**
     * Getter for Local Context
     */
    public Context getLocalContext() {
        return localContext;
    }

    /**
     * Setter for Local Context
     * @param localContext
     */
    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

}
