/*
 * Shows task detail rows (TaskDt) in a RecyclerView, one row per item, each inflated from
 * custom_task_dt_list. TaskDetailViewHolder fills each row from its position and model, with no
 * context passed in.
 */
package com.torlavel.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.home.model.TaskDt;
import com.torlavel.home.viewholder.TaskDetailViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

public class TaskDtAdapter extends RecyclerView.Adapter<TaskDetailViewHolder> {


    /**
     * Held by reference, not copied; the row count follows its current size, so changes to it need
     * a matching notify call on the adapter.
     */
    private List<TaskDt> myTaskList = null;
    private Context context = null;

    public TaskDtAdapter(List<TaskDt> myTaskList, Context context) {
        this.myTaskList = myTaskList;
        this.context = context;

    }

    @Override
    public TaskDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_task_dt_list, viewGroup, false);
        TaskDetailViewHolder holder = new TaskDetailViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(TaskDetailViewHolder viewHolder, int position) {

        // The position is always below getItemCount, so get(position) stays within the list.
        TaskDt model = myTaskList.get(position);

        viewHolder.onBind(position, model);

    }


    @Override
    public int getItemCount() {
        return myTaskList.size();
    }
}
