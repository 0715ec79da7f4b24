/*
 * Variant title bar with two left icons: the second always closes the hosting Activity, while the
 * first has no handler until setOnLeftBack supplies one. It reuses the Title styleable for title
 * text, back image and background color but has no style switch; setStyleWhite recolors it for a
 * light background instead. The two-argument constructor must run for any setter to work.
 */
package com.zp.data.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class TitlewithX extends RelativeLayout {


    private RelativeLayout mBg;
    private ImageView mImgBack;
    private ImageView mImgBack2;
    private TextView mTeTitle;
    private LinearLayout mLinRightGroup;
    private TextView mTeTitleRight;
    private ImageView mImgRight;
    private Context mContext;

    public TitlewithX(Context context) {
        super(context);
    }


    public TitlewithX(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_title2, this);
        mBg = (RelativeLayout) findViewById(R.id.id_title_bg);
        mImgBack = (ImageView) findViewById(R.id.id_title_img);
        mImgBack2 = (ImageView) findViewById(R.id.id_title_img2);
        mTeTitle = (TextView) findViewById(R.id.id_title_text);
        mLinRightGroup = (LinearLayout) findViewById(R.id.id_title_right_group);
        mTeTitleRight = (TextView) findViewById(R.id.id_title_text_right);
        mImgRight = (ImageView) findViewById(R.id.id_title_img_right);
        // Reads the same styleable as Title, minus title_style.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Title);
        String title = mTypedArray.getString(R.styleable.Title_title_text);
        Drawable img_back = mTypedArray.getDrawable(R.styleable.Title_title_back_img);
        mBg.setBackgroundColor(mTypedArray.getColor(R.styleable.Title_title_bg_color, ActivityCompat.getColor(mContext, R.color.colorAccent)));
        mTypedArray.recycle();
        if (!TextUtils.isEmpty(title)) {
            mTeTitle.setText(title);
        }
        // A custom back image is applied to both left icons, not just the first.
        if (img_back != null) {
            mImgBack.setImageDrawable(img_back);
            mImgBack2.setImageDrawable(img_back);
        }
        // Casts the context to Activity, so the view must live in one.
        mImgBack2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });


    }

    public void setOnLeftBack(OnClickListener onClickListener) {
        // null is passed straight through, clearing any handler on the first icon.
        mImgBack.setOnClickListener(onClickListener);
    }

    public void setRightText(String text, OnClickListener onClickListener) {
        mTeTitleRight.setText(text);
        mLinRightGroup.setVisibility(VISIBLE);
        mTeTitleRight.setVisibility(VISIBLE);
        if (onClickListener != null) {
            mLinRightGroup.setOnClickListener(onClickListener);
        }
    }

    /**
     * Like the two-argument form, but also sets and shows the right icon; the listener sits on the
     * whole group, and null keeps the previous one.
     */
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
        // Null or empty input leaves the current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            mTeTitle.setText(title);
        }
    }

    /**
     * Switches the first icon, the title color and the second icon to dark versions; the
     * background is not touched, so pair it with setBackgroundtResources.
     */
    public void setStyleWhite() {
        mImgBack.setImageResource(R.drawable.ic_title_back_black);
        mTeTitle.setTextColor(Color.parseColor("#333333"));
        mImgBack2.setImageResource(R.drawable.del_black);
    }
    public void setBackgroundtResources(int resid) {
        // resid must be a color resource id; it is resolved and applied as a solid color.
        mBg.setBackgroundColor(ActivityCompat.getColor(mContext,resid));
    }
}
