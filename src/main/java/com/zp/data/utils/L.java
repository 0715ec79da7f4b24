/*
 * Sends error and info messages to logcat under the shared TAG, only while the mutable SHOW_LOG
 * flag is true.
 */
package com.zp.data.utils;

import android.util.Log;

public class L {
    public static boolean SHOW_LOG = true;

    public static String TAG = "data_app";

    public static void e(String msg) {
        if (SHOW_LOG) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (SHOW_LOG) {
            Log.i(TAG, msg);
        }
    }

}
