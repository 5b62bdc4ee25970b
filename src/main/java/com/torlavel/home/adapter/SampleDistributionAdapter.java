/*
 * Fills LoadMoreAdapter's hooks for the dashboard's SampleDt rows, creating the sample
 * distribution holder and binding each entry without its position, while the base class handles
 * progress rows and paging.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.SampleDt;
import com.torlavel.home.viewholder.SampleDistributionViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of the dashboard's sample distribution. Unlike the other adapters, the RecyclerView
 * comes first in the constructor.
 */
public class SampleDistributionAdapter extends LoadMoreAdapter<SampleDt> {

    /**
     * The arguments go to the base constructor in its own order, list then view; the view needs a
     * LinearLayoutManager already set.
     */
    public SampleDistributionAdapter(RecyclerView recyclerView, List<SampleDt> list) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new SampleDistributionViewHolder(inflate(R.layout.custom_dashboard_sample_distribution, viewGroup));
    }

    /**
     * Only item-type holders, built by onCreateItemViewHolder, reach this cast.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, SampleDt item) {
        ((SampleDistributionViewHolder) viewHolder).onBind(item);
    }
}
