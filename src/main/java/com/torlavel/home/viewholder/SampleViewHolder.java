/*
 * Binds one sample row. It shows the item name and the issued, sold and remaining counts, clamping
 * negatives to zero and writing labels such as "Issued 5". The add button passes the bound sample
 * and its position to an AssignSampleListener. The request button calls a RequestSampleListener
 * with no arguments.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlavel.home.model.SampleDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.AssignSampleListener;
import com.torlavel.ifc.RequestSampleListener;

public class SampleViewHolder extends RecyclerView.ViewHolder {

    private TextView sampleName = null;
    private ImageButton addSample = null;
    private ImageButton requestSample = null;
    private Button issuedSample = null;
    private Button soldSample = null;
    private Button remainSample = null;

    public SampleViewHolder(View itemView) {
        super(itemView);

        this.sampleName = (TextView)itemView.findViewById(R.id.custom_sample_name);
        this.addSample = (ImageButton) itemView.findViewById(R.id.custom_sample_add);
        this.requestSample = (ImageButton) itemView.findViewById(R.id.custom_sample_request);
        this.issuedSample = (Button) itemView.findViewById(R.id.custom_sample_issued);
        this.soldSample = (Button) itemView.findViewById(R.id.custom_sample_sold);
        this.remainSample = (Button) itemView.findViewById(R.id.custom_sample_remaining);

    }

    public void onBind(final SampleDt sampleDt, final AssignSampleListener assignSampleListener, final RequestSampleListener requestSampleListener, final int position){

        // The name is set before the try, so it still appears if reading the quantities throws.
        sampleName.setText(sampleDt.getItemName());

        try{

            int issued = sampleDt.getQuantity();
            // The count shown as Sold is read from getQuantityAvailable.
            int sold = sampleDt.getQuantityAvailable();
            int remain = sampleDt.getQuantityInHand();
            if(issued < 0){
                issued = 0;
            }
            if(sold < 0){
                sold = 0;
            }
            if(remain < 0){
                remain = 0;
            }

            issuedSample.setText("Issued "+issued);
            soldSample.setText("Sold "+sold);
            remainSample.setText("Remaining "+remain);

            // Both click listeners are replaced on every bind and capture this bind's sample and
            // position, so a recycled row does not report the item it showed before. A null
            // listener turns the click into a no-op.
            addSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(assignSampleListener != null){
                        assignSampleListener.assignSample(sampleDt,position);
                    }
                }
            });

            requestSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(requestSampleListener != null){
                        requestSampleListener.requestSample();
                    }
                }
            });

        }catch (NumberFormatException e){
            // On a NumberFormatException the trace is printed, and any labels or listeners not yet
            // set keep the values from the holder's previous bind.
            e.printStackTrace();
        }
    }

}
