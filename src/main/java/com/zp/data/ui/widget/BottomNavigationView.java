/*
 * Builds a bottom-navigation tab whose icon and text colour switch between a closed and an open
 * look. Both looks, and the label, are read from XML attributes in the two-argument constructor
 * before init inflates the layout. setCheck then moves the tab between the two states at any time
 * after that.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zp.data.R;

public class BottomNavigationView extends RelativeLayout {
    private Context mContext;
    private ImageView mImg;
    private TextView tvView;
    private Drawable closeImg;
    private Drawable openImg;
    private String textStr;
    private boolean isCheck = false;
    private int closeTextColor;
    private int openTextColor;

    /**
     * This constructor reads no attributes, so both drawables stay null and both colours stay 0;
     * setCheck will then set a null icon and a text colour of 0.
     */
    public BottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // indices into R.styleable.BottomNavigationView
        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.BottomNavigationView);
        closeImg = attrArray
                .getDrawable(0);
        openImg = attrArray
                .getDrawable(R.styleable.BottomNavigationView_bnv_open_img);
        // When the attribute is missing, TypedArray returns the given default, the font_black_tip
        // colour; openTextColor uses the same fallback.
        closeTextColor = attrArray
                .getColor(1, getResources().getColor(R.color.font_black_tip));
        openTextColor = attrArray
                .getColor(R.styleable.BottomNavigationView_bnv_open_text_color, getResources().getColor(R.color.font_black_tip));
        textStr = attrArray
                .getString(R.styleable.BottomNavigationView_bnv_text);
        isCheck = attrArray
                .getBoolean(3, false);
        // Recycled before init, which uses only the copied fields and not the TypedArray.
        attrArray.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_bottom_bavigation, this);
        mImg = (ImageView) findViewById(R.id.id_view_bottom_img);
        tvView = (TextView) findViewById(R.id.tv_view);
        // A null closed icon leaves whatever icon the layout sets.
        if (closeImg != null) {
            mImg.setImageDrawable(closeImg);
        }
        if (textStr != null) {
            tvView.setText(textStr);
        }
        // At startup an unchecked tab keeps the layout's text colour; closeTextColor is applied
        // only by a later setCheck(false).
        if (isCheck) {
            mImg.setImageDrawable(openImg);
            tvView.setTextColor(openTextColor);
        }
    }

    /**
     * Sets both the icon and the colour for the new state each time, even if the state has not
     * changed.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        if (this.isCheck) {
            mImg.setImageDrawable(openImg);
            tvView.setTextColor(openTextColor);
        } else {
            mImg.setImageDrawable(closeImg);
            tvView.setTextColor(closeTextColor);
        }
    }
}
