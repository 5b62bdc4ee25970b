/*
 * Shows tasks from the local database a page at a time in a vertical RecyclerView, loads further
 * pages on scroll, and opens a task's details on tap. onCreateView saves the container's context
 * and onViewCreated builds the RecyclerView and a Handler; onActivityCreated then posts
 * createAdapter 500 ms later. createAdapter loads the first page, binds a TaskAdapter and adds two
 * listeners. The load-more listener shows a null progress row, waits 2 seconds and swaps it for
 * the next page. The tap listener stores the task id in the static TASK_DETAIL, which
 * FragmentCheckout reads, caches the task's detail rows in LocalStore and swaps in
 * FragmentTaskDetail.
 */
package com.torlavel.home.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.adapter.TaskAdapter;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.model.Task;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.RecyclerItemClickListener;
import com.torlavel.view.TittleBar;

import java.util.List;

public class FragmentActiveTask extends HomeFragment {
    private static final String TAG = FragmentActiveTask.class.getCanonicalName();
    /**
     * Static, so the id of the last tapped task outlives this fragment and FragmentCheckout can
     * read it; it stays 0 until a task with a non-null entry is tapped.
     */
    public static int TASK_DETAIL = 0;

    private RecyclerView recyclerView = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private TaskAdapter taskAdapter = null;
    private Task task = null;
    /**
     * The same list object is handed to TaskAdapter and later grown in place, so appended pages
     * show up after notifyDataSetChanged.
     */
    private List<Task> taskList = null;
    private Handler handler = null;
    private Context localContext = null;

    /**
     * Passed as the second argument of every paged query here, next to an offset.
     */
    private long maxPage = 4;

    public static FragmentActiveTask getInstance(){
        FragmentActiveTask frgment =  new FragmentActiveTask();
        return frgment;
    }

    // Fragment Basic LifeCycle Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken from the container because no view exists yet; the layout manager
        // and the item click listener both use it later.
        setLocalContext(container.getContext());
        View view = inflater.inflate(R.layout.fragment_active_task, container, false);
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
            // This local Handler shadows the field and posts to the thread that creates it. The
            // 500 ms delay runs createAdapter after onViewCreated has set recyclerView.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    createAdapter();
                }
            }, 500);

        } catch (Exception e) {
            LogUtil.error(TAG, "Error in Business Logic " + e.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {

    }

    private void initializeUIComponents(View view){
        try {
            handler = new Handler();
            recyclerView = (RecyclerView)view.findViewById(R.id.active_Task_recycler);
            layoutManager = new LinearLayoutManager(getLocalContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error initialize UI Components");
        }
    }

    /***
     * Create Adapter and declare its operation like, Item Click listener
     * Load More Listener
     */
    private void createAdapter(){
        // The first page starts at offset 0. If it is empty, no adapter, load-more listener or
        // click listener is attached, so the list stays blank.
        taskList = DatabaseManager.getInstance().getDBTasks(0,maxPage);
        if(taskList.size() > 0){
            taskAdapter = new TaskAdapter(taskList, recyclerView);
            taskAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(taskAdapter);

            taskAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //add null placeholder for the progress item at bottom
                    taskList.add(null);
                    // Notifies the adapter of the null row that was just appended at the last
                    // position.
                    taskAdapter.notifyItemInserted(taskList.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //   remove progress item
                            taskList.remove(taskList.size() - 1);
                            // After the removal the size equals the placeholder's old index. With
                            // 4 tasks plus the null row the size is 5; removing index 4 leaves 4,
                            // and 4 is the position reported as removed.
                            taskAdapter.notifyItemRemoved(taskList.size());
                            //add items one by one
                            int start = taskList.size();

                            // The offset is the number of rows already loaded, so after a first
                            // page of 4 the next query starts at 4.
                            for(Task task : DatabaseManager.getInstance().getDBTasks(start, maxPage)){
                                taskList.add(task);
                            }
                            taskAdapter.notifyDataSetChanged();
                            // Called only after the new page has been appended and the adapter
                            // notified.
                            taskAdapter.setloaded();
                        }
                    }, 2000);

                }
            });


            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getLocalContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is looked up in a fresh, unpaged getDBTasks() result, not in
                    // taskList.
                    Task task = DatabaseManager.getInstance().getDBTasks().get(position);
                    if(task !=null){
                        TASK_DETAIL = task.getTaskMfId();
                        // Only the first page of detail rows is cached in LocalStore, before the
                        // detail fragment replaces this one.
                        LocalStore.getInstance().setTaskDtList(DatabaseManager.getInstance().getDBTaskDetails(task.getTaskMfId(), 0, maxPage));
                        changeChildFragment(FragmentTaskDetail.getInstance());
                    }
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

}
