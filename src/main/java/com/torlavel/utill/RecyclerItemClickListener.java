/*
 * Turns the touch events that a RecyclerView passes to its item touch listeners into row taps.
 * Each event over a row goes to a GestureDetector, and when that detector reports a completed
 * single tap, the listener receives the row view and its adapter position.
 */
package com.torlavel.utill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a RecyclerView row with that row's adapter position. Scrolls and long presses
 * are not taps and are left to the RecyclerView.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener = null;
    private GestureDetector gestureDetector = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // The SimpleOnGestureListener defaults return false, so overriding only onSingleTapUp
        // makes the detector return true just on the up event that ends a tap. Scrolls, flings and
        // long presses return false.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row is
            // being removed or the adapter has changed but not yet laid out.
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Never claims the gesture, so the RecyclerView still scrolls and the row's own views
        // still get their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
