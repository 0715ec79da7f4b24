// Stand-in for KLog (com.socks.library.KLog): logging helpers that write to android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KLog {

    private static final String TAG = "KLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs the objects, space separated, under the given tag. */
    public static void d(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        if (objects != null) {
            for (Object o : objects) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(o);
            }
        }
        Log.d(tag, sb.toString());
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Logs the JSON text indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        String text = json;
        try {
            if (json != null) {
                String t = json.trim();
                if (t.startsWith("{")) {
                    text = new JSONObject(t).toString(4);
                } else if (t.startsWith("[")) {
                    text = new JSONArray(t).toString(4);
                }
            }
        } catch (JSONException e) {
            text = json;
        }
        Log.d(TAG, String.valueOf(text));
    }
}
