/*
 * Draws a list-row header: a coloured left line, a title, a subtitle and up to two right-hand
 * texts. The attribute-set constructor reads title, subtitle and style before calling init, so
 * init can apply them as soon as the views are found. Texts are shown only when given, and the
 * left line takes one of two drawables chosen by the style constant.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zp.data.R;

public class ItemView extends RelativeLayout {

    private Context mContext;

    private String title;
    private String subTitle;

    public static final int STYLE_PARTY = 1;//党
    public static final int STYLE_POOR = 2;//贫
    /**
     * STYLE_POOR is the default, both when no attributes are given and when item_style is missing
     * from XML.
     */
    private int style = STYLE_POOR;

    TextView mTitle;
    TextView mRightText;
    TextView mRightText1;
    TextView mSubTitle;
    View mLeftLine;
    LinearLayout mRightGroup;

    public ItemView(Context context) {
        super(context);

        init(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These fields must be read before init() runs, since init shows the title and subtitle
        // and picks the line drawable from them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        title = typedArray.getString(R.styleable.ItemView_item_title);
        subTitle = typedArray.getString(R.styleable.ItemView_item_sub_title);
        style = typedArray.getInt(R.styleable.ItemView_item_style, STYLE_POOR);
        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_item, this);
        mLeftLine = findViewById(R.id.id_view_item_left_line);
        mTitle = (TextView) findViewById(R.id.id_view_item_text_title);
        mSubTitle = (TextView) findViewById(R.id.id_view_item_text_sub_title);
        mRightText = (TextView) findViewById(R.id.id_view_item_right_text);
        mRightText1 = (TextView) findViewById(R.id.id_view_item_right_text1);
        mRightGroup = (LinearLayout) findViewById(R.id.id_view_item_right_group);

        if (!TextUtils.isEmpty(title)) {
            mTitle.setVisibility(VISIBLE);
            mTitle.setText(title);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(subTitle);
        }

        // A style other than STYLE_PARTY or STYLE_POOR leaves the line background as the layout
        // defines it.
        if (style == STYLE_PARTY) {
            mLeftLine.setBackgroundResource(R.drawable.bg_item_view_line_party);
        } else if (style == STYLE_POOR) {
            mLeftLine.setBackgroundResource(R.drawable.bg_item_view_line);
        }
    }

    public void setLeftLineBg(int resId) {
        mLeftLine.setBackgroundResource(resId);
    }

    /**
     * The group is shown and the click listener attached only for a non-empty text; a null
     * listener keeps any earlier one.
     */
    public void setRightText(String text, OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            mRightGroup.setVisibility(VISIBLE);

            mRightText.setText(text);

            if (listener != null) {
                mRightGroup.setOnClickListener(listener);
            }
        }
    }

    /**
     * Uses the second right-hand text, which stands apart from the clickable group in the
     * two-argument overload.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mRightText1.setVisibility(VISIBLE);
            mRightText1.setText(text);
        }
    }

    /**
     * Unlike the constructor path, this shows the title even when it is null or empty.
     */
    public void setTitle(String title) {
        mTitle.setVisibility(VISIBLE);
        mTitle.setText(title);
    }

    /**
     * Uses the same two-way drawable choice as init; other values store the style but keep the
     * current background.
     */
    public void setStyle(int style) {
        this.style = style;

        if (style == STYLE_PARTY) {
            mLeftLine.setBackgroundResource(R.drawable.bg_item_view_line_party);
        } else if (style == STYLE_POOR) {
            mLeftLine.setBackgroundResource(R.drawable.bg_item_view_line);
        }
    }

    public void setSubTitle(String subTitle) {
        mSubTitle.setVisibility(VISIBLE);
        mSubTitle.setText(subTitle);
    }
}
