/*
 * A FrameLayout row that places its second child just past its right edge and reveals it by
 * scrolling its own content sideways. scrollX ranges from 0 (closed) to the menu width (open). The
 * nested touch listener, added to the RecyclerView, picks the row under a touch and closes other
 * open rows. It then claims clearly horizontal drags, moves the row with the finger, and snaps it
 * open or shut on release. Rows without a visible second child report a menu width of 0 and are
 * never dragged.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose second child (the menu, e.g. a delete
 * button) sits off to the right; a left swipe, driven by OnSwipeItemTouchListener, reveals it.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenu();
        if (menu != null) {
            int w = getWidth();
            // After the normal FrameLayout layout, the menu is moved to start at x = width,
            // keeping its measured width and vertical position. Scrolling by that width brings it
            // into view.
            menu.layout(w, menu.getTop(), w + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached row is reset to closed, so a recycled view is not reattached with its menu
        // showing.
        close();
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenu();
        // Returns 0 when there is no second child or it is GONE, which disables dragging for the
        // row.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    private void dragBy(int dx) {
        // Clamped to the range 0 to the menu width; e.g. scrollX 50 plus dx 100 with a 120px menu
        // gives 120.
        scrollTo(Math.max(0, Math.min(getScrollX() + dx, getMenuWidth())), 0);
    }

    private void open() {
        scrollTo(getMenuWidth(), 0);
    }

    private void close() {
        scrollTo(0, 0);
    }

    /**
     * Add to the RecyclerView (addOnItemTouchListener): horizontal drags on a SwipeItemLayout row
     * move it; on release it opens if dragged past half the menu, else closes. A new touch closes
     * any other open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The minimum movement in px before a move counts as a drag, taken from the platform's
         * scaled touch slop.
         */
        private final int touchSlop;
        /**
         * The row under the last ACTION_DOWN, or null when that touch did not land on a
         * SwipeItemLayout.
         */
        private SwipeItemLayout target;
        private float downX;
        private float downY;
        private float lastX;
        /**
         * Set once a drag is claimed; until then, onTouchEvent ignores events.
         */
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // lastX starts at the down point; downX and downY are used to judge the
                    // direction of the move.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        View other = rv.getChildAt(i);
                        if (other != target && other instanceof SwipeItemLayout && ((SwipeItemLayout) other).isOpen()) {
                            ((SwipeItemLayout) other).close();
                        }
                    }
                    // The down event is never claimed, so taps and long presses still reach the
                    // row and the RecyclerView.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag starts only on a row with a menu, once the move passes the slop
                    // horizontally and is more sideways than vertical. For example, dx -20 and dy
                    // 5 with a slop of 8 start one.
                    if (target != null && target.getMenuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Movement is measured from here on, so the distance used to pass the slop
                        // is not applied to the row.
                        lastX = e.getX();
                        if (rv.getParent() != null) {
                            // Stops enclosing views, such as a pager, from taking over the swipe.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // Returning true claims the gesture, so the RecyclerView sends the
                        // following events to onTouchEvent.
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left gives a positive delta and opens the row; lastX 300 and
                    // x 280 scroll it by 20px.
                    target.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps at half the menu width: with a 200px menu, scrollX 101 opens fully and
                    // 100 closes.
                    if (target.getScrollX() > target.getMenuWidth() / 2) {
                        target.open();
                    } else {
                        target.close();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
