/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks by feeding every
 * intercepted event to a GestureDetector and hit-testing the child under the touch point.
 */
package com.zp.data.ui.widget.itemdecoration.base;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector mGestureDetector;
    OnItemClickListener mListener;

    public ItemClickListener(final RecyclerView parent, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                View child = parent.findChildViewUnder(event.getX(), event.getY());
                if (child != null && mListener != null) {
                    // Taps pass the child's layout position; long presses below pass its adapter
                    // position.
                    mListener.onItemClick(child, parent.getChildLayoutPosition(child));
                    // Returning true makes onInterceptTouchEvent claim the release event, so
                    // RecyclerView takes it over from the child.
                    return true;
                }
                return false;
            }
            @Override
            public void onLongPress(MotionEvent event) {
                // Long presses only fire the callback and never make the listener intercept.
                View child = parent.findChildViewUnder(event.getX(), event.getY());
                if (child != null && mListener != null) {
                    mListener.onItemLongClick(child,parent.getChildAdapterPosition(child));
                }
            }

        });

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector.onTouchEvent(e))
            return true;

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }



    /**
     * Callbacks receive the tapped child view and its position.
     */
    public interface OnItemClickListener {
        public abstract void onItemClick(View view, int position);
        public abstract void onItemLongClick(View view, int position);
    }
}
