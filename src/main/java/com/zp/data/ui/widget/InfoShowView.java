/*
 * Inflates a layout holding a title and a content text and fills them in. The title can come from
 * the XML attribute in the attribute-set constructor or from setTitle, and the content only from
 * setContent.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zp.data.R;

public class InfoShowView extends LinearLayout {

    private TextView mTeTitle;
    private TextView mTeContent;

    private Context mContext;

    public InfoShowView(Context context) {
        super(context);
        init(context);
    }

    public InfoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Only valid after init(), because setTitle writes to mTeTitle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoViewShow);
        String title = typedArray.getString(R.styleable.InfoViewShow_info_show_title);
        typedArray.recycle();
        setTitle(title);
    }

    /**
     * Inflates view_info_show into this layout, so both child views exist before either setter
     * runs.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_info_show, this);
        mTeTitle = (TextView) findViewById(R.id.id_view_info_show_title);
        mTeContent = (TextView) findViewById(R.id.id_view_info_show_content);
    }

    /**
     * Empty or null titles are ignored, so the text set earlier (from XML or the layout) stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            mTeTitle.setText(title);
    }

    /**
     * Same rule as setTitle: empty or null content leaves the current text unchanged.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content))
            mTeContent.setText(content);
    }


}
