/*
 * Fills LoadMoreAdapter's two hooks for Task rows: it creates the task row holder and binds each
 * entry without its position, leaving progress rows and paging to the base class.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.Task;
import com.torlavel.home.viewholder.TaskViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of active tasks, with a progress row while the next page loads.
 */
public class TaskAdapter extends LoadMoreAdapter<Task> {

    /**
     * The RecyclerView must hold a LinearLayoutManager before this call.
     */
    public TaskAdapter(List<Task> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new TaskViewHolder(inflate(R.layout.custom_task_list, viewGroup));
    }

    /**
     * Item-type holders always come from onCreateItemViewHolder, so the cast holds.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Task item) {
        ((TaskViewHolder) viewHolder).onBind(item);
    }
}
