/*
 * Shows a list of strings as RecyclerView cells inflated from custom_grid_layout. GridViewHolder
 * does all the binding, receiving the context, the position and that position's string.
 */
package com.torlavel.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.home.viewholder.GridViewHolder;
import com.torlavel.hrbapplication.R;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewHolder> {


    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so changes to the
     * list need the matching notify call on the adapter.
     */
    private List<String> localeResouceStringAppKeyValues = null;
    private Context context = null;

    public GridViewAdapter(List<String> localeResouceStringAppKeyValues, Context context) {
        this.localeResouceStringAppKeyValues = localeResouceStringAppKeyValues;
        this.context = context;

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_grid_layout, viewGroup, false);
        GridViewHolder holder = new GridViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, int position) {

        // RecyclerView asks only for positions below getItemCount, so get(position) stays in
        // range.
        String model = localeResouceStringAppKeyValues.get(position);

        viewHolder.onBind(context, position, model);

    }


    @Override
    public int getItemCount() {
        return localeResouceStringAppKeyValues.size();
    }
}
