package com.torlavel.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavel.home.viewholder.ProgressBarViewHolder;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.OnLoadMoreListener;

import java.util.List;

/**
 * Base for the paged lists. The list is stored by reference; a null entry in it is shown as a
 * progress row. When the last visible row reaches the end of the list and no page is loading, the
 * adapter marks itself loading and calls the OnLoadMoreListener; setloaded clears that mark.
 * The RecyclerView must already have a LinearLayoutManager when the adapter is constructed.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private List<T> itemList = null;
    private LinearLayoutManager linearLayoutManager = null;
    private OnLoadMoreListener onLoadMoreListener = null;
    private boolean loading = false;

    public LoadMoreAdapter(List<T> itemList, RecyclerView recyclerView) {
        this.itemList = itemList;

        this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkLoadMore();
            }
        });
    }

    /**
     * Calls the listener once when the last row is visible. Nothing is marked while no listener
     * is set, so a scroll before setOnLoadMoreListener cannot block later pages.
     */
    private void checkLoadMore() {
        int totalItemCount = linearLayoutManager.getItemCount();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (!loading && onLoadMoreListener != null && lastVisibleItem + 1 >= totalItemCount) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Clears the loading mark so the next scroll to the end can ask for another page.
     */
    public void setloaded() {
        loading = false;
    }

    /**
     * Inflates a row layout into the parent, with the parent's context.
     */
    protected View inflate(int layout, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    }

    /**
     * Creates the holder for a real row.
     */
    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup);

    /**
     * Binds a real (non-null) row.
     */
    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_LOADING) {
            return new ProgressBarViewHolder(inflate(R.layout.custom_progress_bar, viewGroup));
        }
        return onCreateItemViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) viewHolder).onBind();
        } else {
            onBindItemViewHolder(viewHolder, position, itemList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException, as in the other adapters.
        return itemList.size();
    }
}
