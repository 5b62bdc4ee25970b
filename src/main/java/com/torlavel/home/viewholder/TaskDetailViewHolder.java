/*
 * Binds one task detail row. It shows the work start date, the check-in and check-out times and
 * the address from a TaskDt, and the background alternates with the position. The class also holds
 * a helper that turns a date-time text into month-day-year.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskDetailViewHolder extends RecyclerView.ViewHolder {

    private TextView currentDate = null;
    private TextView clockTimeIn = null;
    private TextView clockTimeOut = null;
    private TextView currentLocationAddress = null;
    private RelativeLayout relativeLayout = null;

    public TaskDetailViewHolder(View itemView) {
        super(itemView);
        this.currentDate = (TextView)itemView.findViewById(R.id.custom_taske_dt_current_date);
        this.clockTimeIn = (TextView)itemView.findViewById(R.id.custom_time_dt_show_in);
        this.clockTimeOut = (TextView)itemView.findViewById(R.id.custom_time_dt_show_out);
        this.currentLocationAddress = (TextView)itemView.findViewById(R.id.custom_task_detail_area_name);
        this.relativeLayout = (RelativeLayout)itemView.findViewById(R.id.custom_task_dt_layout);
    }

    public void onBind(int position, TaskDt taskDt){
        currentDate.setText(taskDt.getWorkStartDate());
        clockTimeIn.setText(taskDt.getCheckin());
        clockTimeOut.setText(taskDt.getCheckout());
        currentLocationAddress.setText(taskDt.getAddress());

        // Odd positions get sample_screen_one and even positions sample_screen_three, so rows 0, 1
        // and 2 show three, one and three.
        if (position % 2 == 1) {
            relativeLayout.setBackgroundResource(R.color.sample_screen_one);
        }else{
            relativeLayout.setBackgroundResource(R.color.sample_screen_three);
        }
    }

    /**
     * The input is expected as an abbreviated weekday, month name, two-digit day, 24-hour time,
     * time zone and year, separated by spaces, with names read in the default locale. The output
     * is month-day-year with the time and zone dropped. On a mismatch the trace is printed and
     * null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "E MMM dd HH:mm:ss Z yyy";
        String outputPattern = "MM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;

        try {
            // The parsed zone fixes the instant, but the output is formatted in the device's
            // default time zone. Near midnight, the day shown can therefore differ from the day
            // written in the input.
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
