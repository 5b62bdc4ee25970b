/*
 * Fills one attendance row from a TaskDt. The constructor looks up the row's views once. onBind
 * then copies into them the work start date, the weekday derived from it, the check-in and
 * check-out times and the address. The weekday comes from parseDateToWeekday, which reads the date
 * as yyyy-MM-dd and writes the full day name in the device's default locale.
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

public class AttendanceDetailViewHolder extends RecyclerView.ViewHolder {

    private TextView currentDate = null;
    private TextView currentDay = null;
    private TextView clockTimeIn = null;
    private TextView clockTimeOut = null;
    private TextView currentLocationAddress = null;
    private RelativeLayout relativeLayout = null;

    public AttendanceDetailViewHolder(View itemView) {

        super(itemView);

        this.currentDate = (TextView)itemView.findViewById(R.id.custom_atttendance_dt_current_date);
        this.currentDay = (TextView)itemView.findViewById(R.id.custom_attendance_day);
        this.clockTimeIn = (TextView)itemView.findViewById(R.id.custom_atttendance_time_dt_show_in);
        this.clockTimeOut = (TextView)itemView.findViewById(R.id.custom_atttendance_time_dt_show_out);
        this.currentLocationAddress = (TextView)itemView.findViewById(R.id.custom_atttendance_detail_area_name);
        this.relativeLayout = (RelativeLayout)itemView.findViewById(R.id.custom_atttendance_dt_layout);
    }

    /**
     * Runs each time the holder is reused for a row, and it overwrites every text view it fills,
     * so no value from an earlier row survives in them.
     */
    public void onBind(int position, TaskDt taskDt){

        // If the work start date does not parse as yyyy-MM-dd, the helper returns null, and the
        // weekday view is given null while the raw date is still shown below it.
        currentDay.setText(parseDateToWeekday(taskDt.getWorkStartDate()));
        currentDate.setText(taskDt.getWorkStartDate());
        clockTimeIn.setText(taskDt.getCheckin());
        clockTimeOut.setText(taskDt.getCheckout());
        currentLocationAddress.setText(taskDt.getAddress());
    }

    // Returns the full weekday name for a yyyy-MM-dd date.
    public String parseDateToWeekday(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "EEEE";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        // Both formatters are created on every call, so no formatter state is shared between rows.
        // A ParseException is printed and str stays null, which becomes the return value.
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
