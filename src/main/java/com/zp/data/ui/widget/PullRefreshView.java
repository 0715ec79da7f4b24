package com.zp.data.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: a LinearLayout holding an XRefreshView. The view declared inside it in
 * the layout (one list or scroll view) is moved into the XRefreshView when inflation ends.
 */
public class PullRefreshView extends LinearLayout {

    private final Refresh mRefresh;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefresh = new Refresh(context);
        addView(mRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefresh) {
                content.add(child);
            }
        }
        for (View child : content) {
            removeView(child);
        }
        mRefresh.setContent(content);
    }

    public void setXRefreshViewListener(XRefreshView.SimpleXRefreshListener listener) {
        mRefresh.setXRefreshViewListener(listener);
    }

    /** Ends both the refresh header and the load-more footer. */
    public void stop() {
        mRefresh.stopRefresh();
        mRefresh.stopLoadMore();
    }

    public void stopRefresh() {
        mRefresh.stopRefresh();
    }

    /** Pull-down refresh only, no load-more. */
    public void setPullLoadNone() {
        mRefresh.setPullLoadEnable(false);
    }

    /** Neither refresh nor load-more. */
    public void setPullNoneView() {
        mRefresh.setPullRefreshEnable(false);
        mRefresh.setPullLoadEnable(false);
    }

    /** Takes the content views, then finishes as if it had been inflated with them. */
    private static class Refresh extends XRefreshView {

        Refresh(Context context) {
            super(context);
        }

        void setContent(List<View> content) {
            for (View child : content) {
                addView(child);
            }
            onFinishInflate();
        }
    }
}
