/*
 * Binds one Salepersoncall record to a row. The constructor finds the row's views once, and onBind
 * writes into them the doctor name, the reformatted call date, the email, speciality, phone, area
 * name and status. The status text is shown on a button. The date helper reads a date-time text
 * and keeps only its month, day and year.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlavel.home.model.Salepersoncall;
import com.torlavel.hrbapplication.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallsViewHolder extends RecyclerView.ViewHolder {

    private TextView speciality = null;
    private TextView doctorName = null;
    private TextView date = null;
    private TextView email = null;
    private TextView phoneNumber = null;
    private TextView selectedArea = null;
    private TextView spciality = null;
    private Button statusButton = null;


    public CallsViewHolder(View itemView) {

        super(itemView);
        doctorName = (TextView) itemView.findViewById(R.id.my_calls_user_name);
        date = (TextView) itemView.findViewById(R.id.my_calls_user_date);
        email = (TextView) itemView.findViewById(R.id.custom_doctor_detail_email);
        speciality = (TextView) itemView.findViewById(R.id.custom_doctor_detail_speciality);
        phoneNumber = (TextView) itemView.findViewById(R.id.custom_doctor_detail_phone);
        selectedArea = (TextView) itemView.findViewById(R.id.custom_doctor_detail_map);
        statusButton = (Button) itemView.findViewById(R.id.custom_doctor_created_button);
    }

    /**
     * Every view that onBind fills is overwritten on each bind, so a recycled row shows only this
     * record's values.
     */
    public void onBind(Salepersoncall myCallsModel) {
        doctorName.setText(myCallsModel.getDoctorName());
        // A call date that does not match the helper's input pattern produces null, and that null
        // is what the date view receives.
        date.setText(parseDateToddMMyyyy(myCallsModel.getCallDate()));
        email.setText(myCallsModel.getEmail());
        speciality.setText(myCallsModel.getSepciality());
        phoneNumber.setText(myCallsModel.getPhone());
        selectedArea.setText(myCallsModel.getAreaName());
        statusButton.setText(myCallsModel.getStatus());

    }

    /**
     * Reads a date with a 24-hour time and writes month-day-year, dropping the time, so the fields
     * come out as two-digit month, two-digit day and four-digit year joined by dashes. When
     * parsing, a year field whose letter count is not two takes the number as written, so a
     * four-digit year is read in full.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyy-MM-dd HH:mm:ss";
        String outputPattern = "MM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;

        try {
            // Formatters are built on each call, so none is shared between rows. On a
            // ParseException the trace is printed and null is returned.
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
