/*
 * Builds, in code, a padded horizontal row holding a 20dp icon and a column of three text lines: a
 * dark 15sp title, a grey 12sp time and a red 12sp note. Each text line starts hidden and is shown
 * by its setter only when it is given non-empty text. A step with only a title therefore takes a
 * single line of height.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One step of a progress line: a state icon, then the step's title, time and note.
 */
public class ProcessView extends LinearLayout {

    private final ImageView mImg;
    private final TextView mTitle;
    private final TextView mTime;
    private final TextView mSubTitle;

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // 8dp of padding, e.g. 24px at density 3. It is used around the row and between the icon
        // and the text.
        int pad = (int) (8 * density);
        setPadding(pad, pad, pad, pad);

        mImg = new ImageView(context);
        int size = (int) (20 * density);
        addView(mImg, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        // Width 0 with weight 1 gives the text column all the width left beside the icon.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mTitle = text(context, texts, 15, "#333333");
        mTime = text(context, texts, 12, "#999999");
        mSubTitle = text(context, texts, 12, "#F05050");
    }

    /**
     * Creates one styled line, adds it to the column and returns it hidden. The order of the calls
     * sets the top-to-bottom order of the lines.
     */
    private static TextView text(Context context, LinearLayout parent, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setVisibility(GONE);
        parent.addView(tv);
        return tv;
    }

    /** Sets the state icon (a drawable resource). */
    public void setImgState(int resId) {
        mImg.setImageResource(resId);
    }

    public void setTitle(String title) {
        show(mTitle, title);
    }

    public void setTime(String time) {
        show(mTime, time);
    }

    public void setSubTitle(String subTitle) {
        show(mSubTitle, subTitle);
    }

    private static void show(TextView tv, String text) {
        tv.setText(text);
        // Null or "" hides the line and removes its height; any other text shows it.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
