/*
 * Shows checked-out task records in a paged list. onCreateView keeps the container's context,
 * onViewCreated builds the RecyclerView, and onActivityCreated runs the first query and attaches
 * the adapter, so the steps rely on that lifecycle order. When the adapter asks for more rows, a
 * null row is shown for two seconds and then replaced by the next query's rows. The title bar's
 * back button returns to HomeTabFragment through changeHomeFragment, and the hardware back key
 * does so through changeChildFragmentFragment.
 */
package com.torlavel.home.attendance;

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

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.AttendanceDtAdapter;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.List;

public class AllAttendenceFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = AllAttendenceFragment.class.getCanonicalName();
    private Context localContext = null;
    private RecyclerView recyclerView = null;
    private LinearLayoutManager layoutManager = null;
    private AttendanceDtAdapter attendanceDtAdapter = null;
    private Handler handler = null;
    private List<TaskDt> taskDtList = null;
    private TittleBar tittleBar = null;
    /**
     * Number of rows asked for by the first query and by each later load-more query.
     */
    private long pageShow = 10;

    public AllAttendenceFragment() {
    }

    public static AllAttendenceFragment getInstance() {
        AllAttendenceFragment frgment = new AllAttendenceFragment();
        return frgment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, since its context is read directly; the stored context
        // is used to build the layout manager in onViewCreated.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_all_attendence_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showAllAttendenceDetal();
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {

        tittleBar = titleBar;
        tittleBar.setVisibility(View.VISIBLE);
        tittleBar.resetAllViews();
        tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainScreenAttendence());
        tittleBar.getMenubtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHomeActivity().changeHomeFragment(HomeTabFragment.getInstance());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void initializeUIComponents(View view) {

        try {
            // Created on the thread running onViewCreated, so the delayed load-more runnables run
            // on that same thread when they touch the list and adapter.
            handler = new Handler();
            recyclerView = (RecyclerView) view.findViewById(R.id.all_attendance_recycler);
            layoutManager = new LinearLayoutManager(getLocalContext());
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {
            // Only the message is logged; fields assigned before the failure keep their values and
            // the rest stay null.
            LogUtil.error(TAG, "Error in initializing Components " + e.getMessage());
        }
    }

    private void showAllAttendenceDetal() {

        // First page: start 0, up to pageShow rows. This call is outside any try block, so a
        // failing query propagates out of onActivityCreated.
        taskDtList = DatabaseManager.getInstance().getCheckedOutTaskDetails(0, pageShow);
        // The test holds for any list size, so the adapter is attached even when the first page is
        // empty.
        if (taskDtList.size() >= 0) {
            attendanceDtAdapter = new AttendanceDtAdapter(taskDtList, recyclerView);
            attendanceDtAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(attendanceDtAdapter);
            attendanceDtAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The null entry takes one extra row while the next page is pending, and the
                    // adapter is told of it as an insert at the last index.
                    taskDtList.add(null);
                    attendanceDtAdapter.notifyItemInserted(taskDtList.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the null entry; afterwards the list size equals its former
                            // index, which is why notifyItemRemoved receives size().
                            taskDtList.remove(taskDtList.size() - 1);
                            attendanceDtAdapter.notifyItemRemoved(taskDtList.size());
                            // The next page starts after every real row held so far: with 10 rows
                            // loaded the call is getCheckedOutTaskDetails(10, 10), and after that
                            // page arrives, (20, 10).
                            long start = taskDtList.size();
                            List<TaskDt> list = DatabaseManager.getInstance().getCheckedOutTaskDetails(start, pageShow);
                            for (TaskDt taskDt : list) {
                                taskDtList.add(taskDt);
                            }
                            attendanceDtAdapter.notifyDataSetChanged();
                            // Called only once the new rows are in the list and the adapter has
                            // been notified.
                            attendanceDtAdapter.setloaded();
                        }
                    }, 2000);
                }
            });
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
                // Acts only on key release, so one press-and-release handles back once; other keys
                // return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
