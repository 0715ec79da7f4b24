/*
 * Saves and reads string values by key in one private preferences file.
 */
package com.zp.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string settings kept in the app's SharedPreferences.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context opens the same file whichever context is passed
        // in.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right
        // afterwards already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
