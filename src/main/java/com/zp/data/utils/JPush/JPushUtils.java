package com.zp.data.utils.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

public class JPushUtils {

    /**
     * 初始化
     * @param context
     */
    public static void init(Context context,boolean isDebug){
        if(isDebug){
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(true);

        }else{
            JPushInterface.setDebugMode(false);
        }
        // 初始化 JPush
        JPushInterface.init(context);
        // The permission request runs right after init, on every call to init.
        requestPermission(context);
    }

    /**
     * requestPermission
     * 方法名	requestPermission
     * 描述	请求权限
     * 参数	Context:上下文
     * 返回
     * 备注	Android 6.0 以上部分系统版本请求权限
     */
    public static void requestPermission(Context context) {
        JPushInterface.requestPermission(context);
    }

    /**
     * 设置通知提示方式 - 最新通知要覆盖之前的通知
     * @param context
     * @param maxNum
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
        // Passes the count straight through, with no range check here.
        JPushInterface.setLatestNotificationNumber(context, maxNum);
    }

    /**
     * 停止推送服务
     * @param context context
     */
    public void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    /**
     * 恢复推送服务
     * @param context context
     */
    public void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    /**
     * 该 Api 仅用于查询 Push Service 是 否已经停止
     * @param context context
     * @return 返回 true 已经停止,否则返回 false
     */
    public static boolean isPushStopped(Context context) {
        return JPushInterface.isPushStopped(context);
    }




    /**
     * 移除别名 alias
     */
    public static void  removeAlias(Context context){
        // The same sequence number 0 is used for every alias delete and set call.
        JPushInterface.deleteAlias(context,0);
    }


    /**
     * 设置别名 alias
     *
     * @param id
     */
    public static void setAlias(Context context,String id) {
        try {
            JPushInterface.setAlias(context, 0, id);
        } catch (Exception e) {
            // Exceptions are only printed; the caller gets no failure signal.
            e.printStackTrace();
        }
    }

    /**
     * This overload reports its result through the TagAliasCallback instead of a sequence number.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback){
        JPushInterface.setAlias(context,alias,callback);
    }

    public static String getRegistrationID(Context context){
        return JPushInterface.getRegistrationID(context);
    }

    public static void clearAllNotifications(Context context){
        JPushInterface.clearAllNotifications(context);
    }

    /**
     * Despite its name, this overload clears only the notification with the given notificationId.
     */
    public static void clearAllNotifications(Context context, int notificationId) {
        JPushInterface.clearNotificationById(context, notificationId);
    }
}
