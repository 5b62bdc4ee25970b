/*
 * Shows one sample item's name with its issued quantity and its quantity in hand as text. Either
 * count is clamped to zero when it is negative, so -3 in hand is shown as 0.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlavel.home.model.SampleDt;
import com.torlavel.hrbapplication.R;

public class SampleDistributionViewHolder extends RecyclerView.ViewHolder {

    private TextView sampleDistribution = null;
    private TextView sampleDistributionGiven = null;
    private TextView sampleDistributionRemain = null;

    public SampleDistributionViewHolder(View itemView) {
        super(itemView);

        this.sampleDistribution = (TextView)itemView.findViewById(R.id.custom_dashboard_sample_distribution_title);
        this.sampleDistributionGiven = (TextView) itemView.findViewById(R.id.custom_dashboard_sample_distribution_given);
        this.sampleDistributionRemain = (TextView) itemView.findViewById(R.id.custom_dashboard_sample_distribution_remain);
    }

    public void onBind(SampleDt sampleDt){

        try{

            int issued = sampleDt.getQuantity();
            int remain = sampleDt.getQuantityInHand();
            if(issued < 0){
                issued = 0;
            }
            if(remain < 0){
                remain = 0;
            }

            // The ints are joined with "" so setText receives a String. A bare int would select
            // the setText overload that takes a resource id. A null item name becomes the text
            // null.
            sampleDistribution.setText(sampleDt.getItemName()+"");
            sampleDistributionRemain.setText(remain+"");
            sampleDistributionGiven.setText(issued+"");

        }catch (NumberFormatException e){
            // If a NumberFormatException is thrown while the quantities are read, it is printed
            // and none of the three views is updated for this row.
            e.printStackTrace();
        }
    }

}
