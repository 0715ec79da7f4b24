/*
 * A RecyclerView that, on every touch event, decides whether its parent may intercept: leftward
 * drags stay with this view, other drags are released to the parent.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeRecyclerView extends RecyclerView {
    /**
     * X of the last ACTION_DOWN, compared on each ACTION_MOVE.
     */
    float startX=0;
    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX=ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Down at x=200: moving to 150 keeps the parent blocked; moving to 200 or 250 lets
                // it intercept.
                if (ev.getX()<startX){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
