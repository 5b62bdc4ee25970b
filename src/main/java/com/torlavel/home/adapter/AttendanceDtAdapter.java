/*
 * Fills LoadMoreAdapter's two hooks for TaskDt rows: it creates the attendance detail holder and
 * binds each entry with its position, while the base class shows the progress rows and asks for
 * more.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.TaskDt;
import com.torlavel.home.viewholder.AttendanceDetailViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of attendance entries, with a progress row while the next page loads.
 */
public class AttendanceDtAdapter extends LoadMoreAdapter<TaskDt> {

    /**
     * The RecyclerView must already have a LinearLayoutManager, since the base constructor casts
     * it.
     */
    public AttendanceDtAdapter(List<TaskDt> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new AttendanceDetailViewHolder(inflate(R.layout.custom_attendance_dt_list, viewGroup));
    }

    /**
     * Only item-type holders reach here, and those come from onCreateItemViewHolder, so the cast
     * holds.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, TaskDt item) {
        ((AttendanceDetailViewHolder) viewHolder).onBind(position, item);
    }
}
