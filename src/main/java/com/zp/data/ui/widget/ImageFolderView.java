/*
 * A white vertical panel holding one RecyclerView with a vertical LinearLayoutManager. The caller
 * supplies the adapter and switches the panel's visibility through show and hide.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The picture picker's folder panel: a list of image folders (give it an ImageFolderAdapter with
 * setAdapter), shown and hidden with show()/hide().
 */
public class ImageFolderView extends LinearLayout {

    private final RecyclerView mRecy;

    public ImageFolderView(Context context) {
        this(context, null);
    }

    public ImageFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mRecy = new RecyclerView(context);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        // Wrap-content height lets the list take only as much height as its rows need.
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecy.setAdapter(adapter);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        setVisibility(GONE);
    }

    public boolean isShowing() {
        // Only VISIBLE counts as showing, so an INVISIBLE panel reports false.
        return getVisibility() == VISIBLE;
    }
}
