/*
 * Title bar that inflates a layout with a back icon, a title and a right-hand text/icon group,
 * then styles it from XML attributes. Only the two-argument constructor binds the child views, so
 * every setter depends on it. The back icon closes the hosting Activity unless another listener
 * replaces it.
 */
package com.zp.data.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zp.data.R;

public class Title extends RelativeLayout {


    private RelativeLayout mBg;
    private ImageView mImgBack;
    private TextView mTeTitle;
    private LinearLayout mLinRightGroup;
    private TextView mTeTitleRight;
    private ImageView mImgRight;
    /**
     * Kept for the back click's cast to Activity and for resolving color resource ids.
     */
    private Context mContext;


    public Title(Context context) {
        // Only the superclass is set up here: no layout is inflated and the child view fields stay
        // null.
        super(context);
    }


    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        mBg = (RelativeLayout) findViewById(R.id.id_title_bg);
        mImgBack = (ImageView) findViewById(R.id.id_title_img);
        mTeTitle = (TextView) findViewById(R.id.id_title_text);
        mLinRightGroup = (LinearLayout) findViewById(R.id.id_title_right_group);
        mTeTitleRight = (TextView) findViewById(R.id.id_title_text_right);
        mImgRight = (ImageView) findViewById(R.id.id_title_img_right);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Title);
        String title = mTypedArray.getString(R.styleable.Title_title_text);
        Drawable img_back = mTypedArray.getDrawable(R.styleable.Title_title_back_img);
        // Style 1 gives dark text and a dark back icon; any other value, including the default 2,
        // gives the light variants.
        int style = mTypedArray.getInt(R.styleable.Title_title_style, 2);
        int bgcolor = mTypedArray.getColor(R.styleable.Title_title_bg_color, ActivityCompat.getColor(mContext, R.color.colorAccent));
        mTypedArray.recycle();
        if (style==1){
            mTeTitle.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_black));
            mTeTitleRight.setTextColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
            mImgBack.setImageResource(R.drawable.ic_title_back_black);
        }else{
            mTeTitle.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
            mTeTitleRight.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
            mImgBack.setImageResource(R.drawable.ic_title_back);
        }
        mBg.setBackgroundColor(bgcolor);
        if (!TextUtils.isEmpty(title)) {
            mTeTitle.setText(title);
        }
        // Runs after the style branch, so a title_back_img from XML replaces the icon the style
        // picked.
        if (img_back != null) {
            mImgBack.setImageDrawable(img_back);
        }
        // Closing assumes the context is an Activity; any other context makes the cast fail at
        // click time.
        mImgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });

    }

    public void setLeftImg(int res) {
        mImgBack.setImageResource(res);
    }

    public void setLeftVisibility(){
        mImgBack.setVisibility(GONE);
    }

    /**
     * Takes a color resource id, not an ARGB value, and resolves it through the context.
     */
    public void setmTeTitleColor(int color) {
        mTeTitle.setTextColor(ActivityCompat.getColor(mContext, color));
    }
    /**
     * The listener covers the whole right group, text and icon alike; null keeps any earlier
     * listener, and the icon's visibility is left unchanged.
     */
    public void setRightText(String text, OnClickListener onClickListener) {
        mTeTitleRight.setText(text);
        mLinRightGroup.setVisibility(VISIBLE);
        mTeTitleRight.setVisibility(VISIBLE);
        if (onClickListener != null) {
            mLinRightGroup.setOnClickListener(onClickListener);
        }
    }

    public void setRightText(String text, int img, OnClickListener onClickListener) {
        mTeTitleRight.setText(text);
        mImgRight.setImageResource(img);
        mLinRightGroup.setVisibility(VISIBLE);
        mTeTitleRight.setVisibility(VISIBLE);
        mImgRight.setVisibility(VISIBLE);
        if (onClickListener != null) {
            mLinRightGroup.setOnClickListener(onClickListener);
        }
    }

    public void setTitle(String title) {
        // Null or empty input is ignored, keeping the current title.
        if (!TextUtils.isEmpty(title)) {
            mTeTitle.setText(title);
        }
    }

    public void setmImgBackListener(OnClickListener listener) {
        // Null keeps the existing handler, by default the one that closes the Activity.
        if (listener != null) {
            mImgBack.setOnClickListener(listener);
        }
    }
    public void setBackgroundtResources(int resid) {
        mBg.setBackgroundColor(ActivityCompat.getColor(mContext,resid));
    }
    /**
     * Expects one of View.VISIBLE, INVISIBLE or GONE; it hides or shows the text and icon
     * together.
     */
    public void setRightVisible(int visibility){
        mLinRightGroup.setVisibility(visibility);
    }
}
