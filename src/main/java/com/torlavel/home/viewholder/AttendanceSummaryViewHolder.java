/*
 * Looks up the date and hours text views once, when the row is created, and fills them from a
 * TaskDt on each bind.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;

/**
 * Row for one day: the work date as stored and its summed hours.
 */
public class AttendanceSummaryViewHolder extends RecyclerView.ViewHolder {

    private TextView workDate = null;
    private TextView workHours = null;

    public AttendanceSummaryViewHolder(View itemView) {
        super(itemView);
        this.workDate = (TextView) itemView.findViewById(R.id.custom_attendance_summary_date);
        this.workHours = (TextView) itemView.findViewById(R.id.custom_attendance_summary_hours);
    }

    public void onBind(TaskDt taskDt) {
        // The date string is shown as stored, with no formatting.
        workDate.setText(taskDt.getWorkStartDate());
        // Converted with String.valueOf, so the hours appear in Java's default text form for the
        // field's type.
        workHours.setText(String.valueOf(taskDt.getwHours()));
    }
}
