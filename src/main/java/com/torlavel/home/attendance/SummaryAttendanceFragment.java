/*
 * Shows grouped task records in a paged list that is filled while the RecyclerView is built in
 * onViewCreated, not in onActivityCreated. Paging works like the attendance detail list: a null
 * row is appended, and two seconds later it is removed and the next grouped page is appended from
 * the current row count. The title bar is left untouched, and no back-key handling is installed.
 */
package com.torlavel.home.attendance;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.AttendanceSummaryAdapter;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.List;

public class SummaryAttendanceFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = SummaryAttendanceFragment.class.getCanonicalName();
    private Context localContext = null;
    private RecyclerView recyclerView = null;
    private LinearLayoutManager layoutManager = null;
    private AttendanceSummaryAdapter summaryAdapter = null;
    /**
     * Rows per grouped query, both for the first page and for each load-more request.
     */
    private long maxPage = 10;
    private List<TaskDt> taskDtList = null;
    private Handler handler = null;

    public SummaryAttendanceFragment() {
        // Required empty public constructor
    }

    public static SummaryAttendanceFragment getInstance() {
        SummaryAttendanceFragment frgment = new SummaryAttendanceFragment();
        return frgment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void setTitleBar(TittleBar titleBar) {
    }

    @Override
    public void onClick(View v) {

    }

    private void initializeUIComponents(View view) {

        try {
            // Must exist before showWorkingHours registers the listener whose runnables it
            // schedules; it is bound to the view-creation thread.
            handler = new Handler();
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_suumary_attendance);
            layoutManager = new LinearLayoutManager(getLocalContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // Runs inside the try block, so a failing query is caught and logged with a fixed
            // message that leaves out the exception.
            showWorkingHours();
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize UI Components");
        }
    }

    private void showWorkingHours() {

        taskDtList = DatabaseManager.getInstance().groupByQueryTaskDt(0, maxPage);
        // When the first page is empty, no adapter is attached and no later pages are ever
        // requested.
        if (taskDtList.size() > 0) {
            summaryAdapter = new AttendanceSummaryAdapter(taskDtList, recyclerView);
            summaryAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(summaryAdapter);

            summaryAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Placeholder row kept while the next page is pending, announced as an insert
                    // at the last index.
                    taskDtList.add(null);
                    summaryAdapter.notifyItemInserted(taskDtList.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            taskDtList.remove(taskDtList.size() - 1);
                            // After the removal the size equals the placeholder's former index.
                            summaryAdapter.notifyItemRemoved(taskDtList.size());
                            // The row count so far is the start of the next page: with 10 grouped
                            // rows loaded the call is groupByQueryTaskDt(10, 10).
                            long start = taskDtList.size();
                            List<TaskDt> list = DatabaseManager.getInstance().groupByQueryTaskDt(start, maxPage);
                            for (TaskDt taskDt : list) {
                                taskDtList.add(taskDt);
                            }
                            summaryAdapter.notifyDataSetChanged();
                            summaryAdapter.setloaded();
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
