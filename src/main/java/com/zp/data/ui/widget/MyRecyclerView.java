/*
 * A ListView that measures itself tall enough for all its rows instead of scrolling inside a
 * bounded height.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyRecyclerView extends ListView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit into the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
