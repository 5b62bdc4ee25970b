/*
 * Fills LoadMoreAdapter's two hooks for TargetDt rows: it creates the target row holder and binds
 * each entry, while the base class shows progress rows and calls for more.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.TargetDt;
import com.torlavel.home.viewholder.TargetViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of targets, with a progress row while the next page loads.
 */
public class TargetAdapter extends LoadMoreAdapter<TargetDt> {

    /**
     * Needs a LinearLayoutManager on the RecyclerView before construction.
     */
    public TargetAdapter(List<TargetDt> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new TargetViewHolder(inflate(R.layout.custom_target_list, viewGroup));
    }

    /**
     * The cast holds: item-type holders come from onCreateItemViewHolder.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, TargetDt item) {
        ((TargetViewHolder) viewHolder).onBind(item);
    }
}
