/*
 * Shows a target's name and its achieved share of the target quantity as a whole-number
 * percentage, both as text and on a progress bar. A month and year label goes on a button.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlavel.home.model.TargetDt;
import com.torlavel.hrbapplication.R;

public class TargetViewHolder extends RecyclerView.ViewHolder {

    private TextView targetDate = null;
    private TextView targetInfo = null;
    private TextView targetPercentage = null;
    private ProgressBar progressBar = null;
    private Button btnTargetDate = null;

    public TargetViewHolder(View itemView) {
        super(itemView);
        targetInfo = (TextView)itemView.findViewById(R.id.custom_target_info);
        progressBar = (ProgressBar)itemView.findViewById(R.id.custom_target_percentage);
        btnTargetDate = (Button) itemView.findViewById(R.id.custom_btn_target_date);
        targetPercentage = (TextView)itemView.findViewById(R.id.myTextProgress);
    }

    public void onBind(TargetDt target){
        Integer percentTage = 0;
        // Integer math, multiplying before dividing so small ratios are not truncated to 0. For
        // example, 45 achieved of 60 gives 4500/60 = 75, and 7 of 9 gives 77, not 77.8. A target
        // quantity of 0 shows 0%.
        if (target.getQuantity() != 0) {
            percentTage = target.getAchievedQty()*100/target.getQuantity();
        }

        targetInfo.setText(target.getTargetName());
        targetPercentage.setText(percentTage+"%");
        // ProgressBar clamps progress to its maximum. With a maximum of 100, an achievement of
        // 120% reads 120% in the text while the bar is simply full.
        progressBar.setProgress(percentTage);

        // The label is the month name and the year joined by one space, with no other formatting.
        btnTargetDate.setText(target.getTargetMonthName()+" "+target.getTargetYear());
    }
}
