/*
 * Fills LoadMoreAdapter's two hooks for Task rows on the all-tasks list: it creates that row
 * holder and binds each entry, while the base class shows progress rows and requests more.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.Task;
import com.torlavel.home.viewholder.TaskAllViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of all tasks, with a progress row while the next page loads.
 */
public class TaskAllAdapter extends LoadMoreAdapter<Task> {

    /**
     * A LinearLayoutManager must already be set on the RecyclerView.
     */
    public TaskAllAdapter(List<Task> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new TaskAllViewHolder(inflate(R.layout.custom_all_task_list, viewGroup));
    }

    /**
     * Only item-type holders, made by onCreateItemViewHolder, arrive here, so the cast holds.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Task item) {
        ((TaskAllViewHolder) viewHolder).onBind(item);
    }
}
