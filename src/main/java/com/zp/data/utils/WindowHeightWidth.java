/*
 * Caches the default display's width and height in static fields, measured on first request and
 * then reused for any Context.
 */
package com.zp.data.utils;

import android.content.Context;
import android.view.WindowManager;

/**
 * 获取屏幕的高和宽
 */
public class WindowHeightWidth {

    private static int width;
    private static int height;

    private static void getHeightAndWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }

    public static int getWidth(Context context) {
        // Zero marks the value as not yet measured; one call fills both width and height.
        if (width == 0) {
            getHeightAndWidth(context);
        }
        return width;
    }

    public static int getHeight(Context context) {
        if (height == 0) {
            getHeightAndWidth(context);
        }
        return height;
    }
}
