/*
 * Holds a row that contains a single progress bar. Binding switches the bar to indeterminate mode,
 * so it animates without any progress value.
 */
package com.torlavel.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.torlavel.hrbapplication.R;

public class ProgressBarViewHolder extends RecyclerView.ViewHolder {

private ProgressBar progressBar = null;


    public ProgressBarViewHolder(View itemView) {
        super(itemView);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
    }

    public void onBind(){
        progressBar.setIndeterminate(true);
    }

}
