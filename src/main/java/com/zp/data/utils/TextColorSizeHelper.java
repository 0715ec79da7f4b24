package com.zp.data.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import java.util.List;

/**
 * Styles parts of a text, found by their content: colour, size and a rounded background.
 */
public class TextColorSizeHelper {

    /** Styles each SpanInfo's text inside the whole text. */
    public static CharSequence getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (text == null || spanInfos == null) {
            return sb;
        }
        for (SpanInfo info : spanInfos) {
            if (TextUtils.isEmpty(info.subString)) {
                continue;
            }
            int start = text.indexOf(info.subString);
            while (start >= 0) {
                int end = start + info.subString.length();
                if (info.textSize > 0) {
                    sb.setSpan(new AbsoluteSizeSpan(info.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.backgroundColor != 0) {
                    sb.setSpan(new RoundBackgroundSpan(info.textColor, info.backgroundColor, info.radius),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.setSpan(new ForegroundColorSpan(info.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!info.isAll) {
                    break;
                }
                start = text.indexOf(info.subString, end);
            }
        }
        return sb;
    }

    public static class SpanInfo {
        final String subString;
        final int textSize;
        final int textColor;
        final int backgroundColor;
        final int radius;
        final boolean isAll;

        /**
         * @param subString       the text to style
         * @param textSize        size in px, or -1 to keep the view's size
         * @param textColor       text colour
         * @param backgroundColor background colour, or 0 for none
         * @param radius          corner radius of the background in px
         * @param isAll           style every occurrence, not only the first
         */
        public SpanInfo(String subString, int textSize, int textColor, int backgroundColor, int radius, boolean isAll) {
            this.subString = subString;
            this.textSize = textSize;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.radius = radius;
            this.isAll = isAll;
        }
    }

    /** Draws the text on a rounded rectangle, with a little padding on both sides. */
    private static class RoundBackgroundSpan extends ReplacementSpan {
        private final int textColor;
        private final int backgroundColor;
        private final int radius;

        RoundBackgroundSpan(int textColor, int backgroundColor, int radius) {
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.radius = radius;
        }

        private float padding(Paint paint) {
            return paint.getTextSize() / 3;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            int oldColor = paint.getColor();
            float width = paint.measureText(text, start, end) + 2 * padding(paint);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + padding(paint), y, paint);
            paint.setColor(oldColor);
        }
    }
}
