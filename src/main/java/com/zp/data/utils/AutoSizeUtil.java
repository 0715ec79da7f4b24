package com.zp.data.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtil {

    /** Converts a size in dp to whole pixels for this screen. */
    public static int getPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
