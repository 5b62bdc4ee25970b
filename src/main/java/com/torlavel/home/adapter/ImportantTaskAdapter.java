/*
 * Fills LoadMoreAdapter's two hooks for Task rows: it creates the dashboard important-task holder
 * and binds each entry with its position, leaving progress rows and paging to the base class.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.Task;
import com.torlavel.home.viewholder.DashBoardImportantTaskViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of the dashboard's important tasks, with a progress row while the next page loads.
 */
public class ImportantTaskAdapter extends LoadMoreAdapter<Task> {

    /**
     * The RecyclerView needs a LinearLayoutManager before this runs, or the base constructor's
     * cast fails.
     */
    public ImportantTaskAdapter(List<Task> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new DashBoardImportantTaskViewHolder(inflate(R.layout.custom_dashboard_important_task, viewGroup));
    }

    /**
     * Gets only item-type holders, built by onCreateItemViewHolder, so the cast holds.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Task item) {
        ((DashBoardImportantTaskViewHolder) viewHolder).onBind(position, item);
    }
}
