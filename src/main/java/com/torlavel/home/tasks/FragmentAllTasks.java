/*
 * Lists every task record in a vertical RecyclerView a page at a time, using the same load-more
 * pattern as the active task list. onCreateView saves the container's context and onViewCreated
 * builds the RecyclerView and a Handler. onActivityCreated then calls showAllTaskList straight
 * away, with no delay. That method loads the first page, binds a TaskAllAdapter and adds a
 * listener that shows a null progress row, waits 2 seconds and replaces it with the next page. No
 * item clicks are handled, and onClick and setTitleBar do nothing.
 */
package com.torlavel.home.tasks;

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
import com.torlavel.home.adapter.TaskAllAdapter;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.model.Task;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.util.List;

public class FragmentAllTasks extends HomeFragment implements View.OnClickListener {
    private static final String TAG = FragmentAllTasks.class.getCanonicalName();

    private Context localContext = null;
    private RecyclerView recyclerView = null;
    private LinearLayoutManager layoutManager = null;
    private TaskAllAdapter taskAllAdapter = null;
    private List<Task> taskList = null;

    /**
     * Passed as the second argument of each getAllTasksRecord call, next to the offset.
     */
    private long maxPage = 10;
    private Handler handler = null;

    public static FragmentAllTasks getInstance(){
        FragmentAllTasks frgment =  new FragmentAllTasks();
        return frgment;
    }

    // Fragment Basic LifeCycle Methods
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        View view = inflater.inflate(R.layout.fragment_all_task, container, false);
        return view;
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
            // Runs at once on the calling thread; onViewCreated has already created recyclerView
            // and handler, which this call needs.
            showAllTaskList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {

    }

    @Override
    public void onClick(View v) {

    }

    /***
     * Initialize All required items
     */
    private void initializeUIComponents(View view){
        try {
            handler = new Handler();
            recyclerView = (RecyclerView)view.findViewById(R.id.all_task_recycler);
            layoutManager = new LinearLayoutManager(getLocalContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize UI Components");
        }
    }

    /***
     * Display All The Tasks
     */
    private void showAllTaskList() {
        try {
            taskList = DatabaseManager.getInstance().getAllTasksRecord(0, maxPage);
            // With no records, no adapter or load-more listener is attached and the list stays
            // empty.
            if(taskList.size() >0) {
                taskAllAdapter = new TaskAllAdapter(taskList, recyclerView);
                taskAllAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(taskAllAdapter);
                taskAllAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The null entry is the progress row; notifying the insert at size - 1
                        // shows it at the bottom.
                        taskList.add(null);
                        taskAllAdapter.notifyItemInserted(taskList.size() - 1);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // remove progress item
                                taskList.remove(taskList.size() - 1);
                                // Once the null is removed, the size equals its old index, so that
                                // index is the one reported as removed.
                                taskAllAdapter.notifyItemRemoved(taskList.size());

                                // Next Page Calculations
                                int start = taskList.size();

                                // The offset equals the rows loaded so far, so after a first page
                                // of 10 the next query asks from offset 10.
                                for(Task task : DatabaseManager.getInstance().getAllTasksRecord(start, maxPage)){
                                    taskList.add(task);
                                }
                                taskAllAdapter.notifyDataSetChanged();
                                // Called only after the next page has been appended and the
                                // adapter told of the change.
                                taskAllAdapter.setloaded();
                            }
                        }, 2000);
                    }
                });
            }
        } catch (Exception e) {
            // This catch covers the first load and the listener setup only; the delayed runnable
            // runs later, outside this try.
            LogUtil.error(TAG, "Error in getting all task " + e.getMessage());
        }
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
