/*
 * Swiping is off by default: both touch handlers return false unless setCanMove(true) has been
 * called, so only code can change the page. setCurrentItem(int) always jumps without animation.
 * canScroll reports a Baidu MapView as scrollable so that map drags are not taken as page swipes.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义viewpager控件实现viewpager子部件不滑动。
 */
public class CustomViewPager extends ViewPager{
    /**
     * While false, touch events are never handled by the pager's own swipe logic and are left to
     * its children.
     */
    private boolean isCanMove = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.isCanMove) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.isCanMove) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setCanMove(boolean canMove) {
        this.isCanMove = canMove;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false, so only the two-argument form can animate.
        super.setCurrentItem(item, false);
    }

    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        try {
            // Matching on the class name string avoids a compile-time dependency on the map
            // library, and returning true makes the pager leave drags over a MapView to the map.
            if (view.getClass().getName().equals("com.baidu.mapapi.map.MapView")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.canScroll(view, checkV, dx, x, y);
    }
}
