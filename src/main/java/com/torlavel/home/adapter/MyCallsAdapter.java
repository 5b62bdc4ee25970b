/*
 * Fills LoadMoreAdapter's two hooks for Salepersoncall rows: it creates the calls row holder and
 * binds each entry without its position, while the base class handles progress rows and paging.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.viewholder.CallsViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

/**
 * Paged list of sales person calls, with a progress row while the next page loads.
 */
public class MyCallsAdapter extends LoadMoreAdapter<Salepersoncall> {

    /**
     * Requires a LinearLayoutManager already set on the RecyclerView; the list is held by
     * reference.
     */
    public MyCallsAdapter(List<Salepersoncall> list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new CallsViewHolder(inflate(R.layout.custom_calls_list, viewGroup));
    }

    /**
     * The cast holds because item-type holders come from onCreateItemViewHolder.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Salepersoncall item) {
        ((CallsViewHolder) viewHolder).onBind(item);
    }
}
