package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.TaskDt;
import com.torlavel.home.viewholder.AttendanceSummaryViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of worked hours per day. Each TaskDt is a row of DatabaseManager.groupByQueryTaskDt,
 * holding only a work date and the hours summed for it.
 */
public class AttendanceSummaryAdapter extends LoadMoreAdapter<TaskDt> {

    public AttendanceSummaryAdapter(List<TaskDt> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new AttendanceSummaryViewHolder(inflate(R.layout.custom_attendance_summary_list, viewGroup));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, TaskDt item) {
        ((AttendanceSummaryViewHolder) viewHolder).onBind(item);
    }
}
