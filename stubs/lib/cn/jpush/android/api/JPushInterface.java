// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here. Settings and the alias are kept in memory and logged; no registration id is ever issued.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static boolean stopped;
    private static int latestNotificationNumber;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Log.i(TAG, "init: no push service available");
    }

    public static void requestPermission(Context context) {
        Log.i(TAG, "requestPermission: nothing to request without a push service");
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Records the alias only; there is no server to bind it to. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.i(TAG, "setAlias(" + sequence + "): " + newAlias + " (kept locally, not sent)");
    }

    /** Records the alias only; no server answers, so the callback is never called. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        Log.i(TAG, "setAlias: " + newAlias + " (kept locally, not sent)");
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        Log.i(TAG, "deleteAlias(" + sequence + ")");
    }

    /** No registration with a push server takes place, so the id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void clearAllNotifications(Context context) {
        // No notifications are ever posted by this stand-in.
    }

    public static void clearNotificationById(Context context, int notificationId) {
        // No notifications are ever posted by this stand-in.
    }
}
