package com.zp.data.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zp.data.utils.L;

/**
 * A LinearLayoutManager that survives a layout run against data changed without a notify
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            L.e("MyLinearLayoutManager-->" + e);
        }
    }
}
