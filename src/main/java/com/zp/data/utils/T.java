/*
 * Shows long toasts on the application context and drops any toast requested within 1500 ms of the
 * last one shown, whatever its text.
 */
package com.zp.data.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zp.data.MyApplication;

public class T {

    private static long startTime;
    private static long endTime;
    private static String oldMsg = "";

    private T() {
        /*cannot be instantiated*/
        throw new UnsupportedOperationException("不能被实例化");
    }

    public static void showToast(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) return;
            startTime = System.currentTimeMillis();
            // 两次显示的toast时间间隔太短，则过滤不显示
            if (endTime != 0 && startTime - endTime < 1500 ) {
                return;
            }
            oldMsg = msg;
            endTime = startTime;

            Toast.makeText(MyApplication.getInstance(),
                    msg, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
