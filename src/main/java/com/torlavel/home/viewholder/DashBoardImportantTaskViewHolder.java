/*
 * Binds a Task's name and description to a dashboard row and alternates the row background by
 * position. Odd positions get white and even positions light grey, so positions 0, 1 and 2 show
 * grey, white and grey.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlavel.home.model.Task;
import com.torlavel.hrbapplication.R;

public class DashBoardImportantTaskViewHolder extends RecyclerView.ViewHolder {

    private TextView taskName = null;
    private TextView taskDescription = null;
    private RelativeLayout relativeLayout = null;



    public DashBoardImportantTaskViewHolder(View itemView) {
        super(itemView);

        this.taskName = (TextView)itemView.findViewById(R.id.custom_dashboard_task_info_title);
        this.taskDescription = (TextView) itemView.findViewById(R.id.custom_dashboard_task_info_detail);
        this.relativeLayout = (RelativeLayout)itemView.findViewById(R.id.custom_important_task_layout);
    }

    public void onBind(int position, Task task) {

        // A null task leaves every view untouched, so a recycled row keeps the text and background
        // of the row it last showed.
        if(task != null){
            taskName.setText(task.getTaskName());
            taskDescription.setText(task.getDescription());
            if (position % 2 == 1) {
                relativeLayout.setBackgroundResource(R.color.font_white);
            } else {
                relativeLayout.setBackgroundResource(R.color.font_grey_light);
            }
        }
    }
}
