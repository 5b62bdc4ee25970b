package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavel.home.model.TaskDt;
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
        return new SummaryViewHolder(inflate(R.layout.custom_attendance_summary_list, viewGroup));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, TaskDt item) {
        ((SummaryViewHolder) viewHolder).onBind(item);
    }

    /**
     * Row for one day: the work date as stored and its summed hours.
     */
    static class SummaryViewHolder extends RecyclerView.ViewHolder {

        private TextView workDate = null;
        private TextView workHours = null;

        SummaryViewHolder(View itemView) {
            super(itemView);
            this.workDate = (TextView) itemView.findViewById(R.id.custom_attendance_summary_date);
            this.workHours = (TextView) itemView.findViewById(R.id.custom_attendance_summary_hours);
        }

        void onBind(TaskDt taskDt) {
            workDate.setText(taskDt.getWorkStartDate());
            workHours.setText(String.valueOf(taskDt.getwHours()));
        }
    }
}
