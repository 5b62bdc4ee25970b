/*
 * Fills LoadMoreAdapter's hooks for SampleDt rows and hands the two listeners given at
 * construction to every bound row, along with the row's position.
 */
package com.torlavel.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlavel.home.model.SampleDt;
import com.torlavel.home.viewholder.SampleViewHolder;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.AssignSampleListener;
import com.torlavel.ifc.RequestSampleListener;

import java.util.List;

/**
 * Paged list of samples. Each row passes its add and request buttons to the given listeners.
 */
public class SampleAdapter extends LoadMoreAdapter<SampleDt> {

    /**
     * Both listeners are set once in the constructor and passed unchanged to every row on each
     * bind.
     */
    private AssignSampleListener assignSampleListener = null;
    private RequestSampleListener requestSampleListener = null;

    /**
     * The RecyclerView must already have a LinearLayoutManager, as the base constructor casts it.
     */
    public SampleAdapter(List<SampleDt> list, RecyclerView recyclerView, AssignSampleListener assignSampleListener, RequestSampleListener requestSampleListener) {
        // The base constructor runs first and attaches the scroll listener before the two
        // listeners are stored.
        super(list, recyclerView);
        this.assignSampleListener = assignSampleListener;
        this.requestSampleListener = requestSampleListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new SampleViewHolder(inflate(R.layout.custom_sample_list, viewGroup));
    }

    /**
     * The cast holds because item-type holders come from onCreateItemViewHolder.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, SampleDt item) {
        ((SampleViewHolder) viewHolder).onBind(item, assignSampleListener, requestSampleListener, position);
    }
}
