/*
 * Adds equal padding on all four sides of each RecyclerView item.
 */
package com.zp.data.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space (in dp) around every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The dp value is converted on each call. Two neighbouring items each add it, so space 4
        // at density 3 gives 12px at the edges and 24px between items.
        int px = (int) (space * view.getResources().getDisplayMetrics().density);
        outRect.set(px, px, px, px);
    }
}
