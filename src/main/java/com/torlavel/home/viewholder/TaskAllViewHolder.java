/*
 * Binds a Task to a row. The task's status text picks the status icon and the status button
 * colour. The row also shows the task name, a composed description, the area name and the status
 * itself. Three exact, case-sensitive status values are recognised: Not Started, In Process and
 * Completed.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavel.home.model.Task;
import com.torlavel.hrbapplication.R;

public class TaskAllViewHolder extends RecyclerView.ViewHolder {

    private ImageView statusImage = null;
    private Button statusBtn = null;
    private TextView taskName = null;

    private TextView taskDescription = null;
    private TextView taskAddress = null;

    public TaskAllViewHolder(View itemView) {
        super(itemView);
        statusImage = (ImageView)itemView.findViewById(R.id.custom_all_task_status_image);
        statusBtn = (Button)itemView.findViewById(R.id.custom_all_task_status_btn);
        taskName = (TextView)itemView.findViewById(R.id.custom_all_task_name);
        taskDescription = (TextView)itemView.findViewById(R.id.custom_all_task_detail);
        taskAddress = (TextView)itemView.findViewById(R.id.custom_all_task_address_text);
    }

    public void onBind(Task task){
        // Any other status string leaves the icon and the button background as they were, which on
        // a recycled row is whatever the previous task set.
        if(task.getStatus().equals("Not Started")){
            statusImage.setImageResource(R.drawable.task_doc_cancel);
            statusBtn.setBackgroundResource(R.color.not_started_color);
        }else if(task.getStatus().equals("In Process")){
            statusImage.setImageResource(R.drawable.task_doc_inprocess);
            statusBtn.setBackgroundResource(R.color.progress_color);
        }else if(task.getStatus().equals("Completed")){
            statusImage.setImageResource(R.drawable.task_doc_complete);
            statusBtn.setBackgroundResource(R.color.completed_color);
        }
        taskName.setText(task.getTaskName());
        // The description is one sentence built from the task name, start date and doc name. Any
        // null part appears in it as the text null.
        taskDescription.setText(task.getTaskName()+" started at "+task.getStartDate()+" with "+task.getDocName());
        taskAddress.setText(task.getAreaName());
        statusBtn.setText(task.getStatus());
    }
}
