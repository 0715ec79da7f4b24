/*
 * Draws a progress ring inside a square fitted to the view's smaller side. The setters clamp their
 * values and invalidate. onDraw computes the radius, draws the light grey track, then draws the
 * blue progress clockwise from 12 o'clock as an arc or a sector depending on the style. It then
 * optionally draws the whole-number percentage centred in the ring. The shared Paint is restyled
 * at each step of every draw.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a grey ring with the progress share drawn over it as an arc from the top
 * (style STROKE) or as a filled sector (style FILL); optionally the percentage in the middle.
 */
public class XCRoundProgressBar extends View {

    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * 4dp, converted to px once at construction.
     */
    private final float mRingWidth;
    private int mMax = 100;
    private int mProgress;
    private int mStyle = STROKE;
    private boolean mDisplayText = true;

    public XCRoundProgressBar(Context context) {
        this(context, null);
    }

    public XCRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setMax(int max) {
        // Values of 0 or below become 1, which keeps the divisions in onDraw away from zero.
        mMax = max > 0 ? max : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        // Example: with max 100, progress 150 is stored as 100 and -5 is stored as 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    /** STROKE (0) or FILL (1). */
    public void setStyle(int style) {
        // Any value other than FILL draws the stroke arc.
        mStyle = style;
        invalidate();
    }

    public void setDisplayText(boolean displayText) {
        mDisplayText = displayText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke width is subtracted so the ring stays inside the view; a 100x80px view
        // at density 2 gives radius 40 - 4 = 36.
        float radius = Math.min(cx, cy) - mRingWidth / 2;
        if (radius <= 0) {
            return;
        }
        mPaint.setStrokeWidth(mRingWidth);
        // Set on every draw because the previous draw may have left the paint in FILL style.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, radius, mPaint);

        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(Color.parseColor("#435BFF"));
        // Example: progress 25 of 100 sweeps 90°, from -90 (the top) to 0 (the right).
        float sweep = 360f * mProgress / mMax;
        if (mStyle == FILL) {
            mPaint.setStyle(Paint.Style.FILL);
            // useCenter set to true closes the arc through the centre, giving a filled pie slice;
            // in STROKE style the arc is only outlined.
            canvas.drawArc(mOval, -90, sweep, true, mPaint);
        } else {
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        }

        if (mDisplayText) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(0);
            mPaint.setColor(Color.parseColor("#333333"));
            mPaint.setTextSize(radius / 2);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Truncated to a whole number, so 1 of 3 shows "33%".
            String text = (int) (100f * mProgress / mMax) + "%";
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on cy.
            canvas.drawText(text, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
