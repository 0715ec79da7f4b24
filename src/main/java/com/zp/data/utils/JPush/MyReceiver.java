/*
 * Handles JPush broadcast intents by comparing the action string. Registration IDs, received
 * notifications, rich push callbacks and connection changes are only logged, and custom messages
 * are ignored. Only an opened notification leads anywhere: openIntent reads the notification's
 * extra JSON, and jumpActivityByType starts the screen chosen by its msgType. Exceptions thrown on
 * that path, including from number parsing and starting the activity, are caught and printed in
 * openIntent.
 */
package com.zp.data.utils.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zp.data.MyApplication;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.ManagementApprovalAct;
import com.zp.data.ui.view.NotifyDetailActivity;
import com.zp.data.ui.view.StudyListActivity;
import com.zp.data.ui.view.task.SupervisionTaskActivity;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Reassigned on every broadcast and read only within that same onReceive call, to pass to
     * openIntent.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            L.e("[JPushReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            L.e("[JPushReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the ID extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            L.e("[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            L.e( "[JPushReceiver] 用户点击打开了通知");
            openIntent(mContext,bundle);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            L.e("[JPushReceiver] 用户收到到RICH PUSH CALLBACK: "
                    + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Reads as false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            L.e("[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            L.e("[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    public static void openIntent(Context context, Bundle bundle) {
        try {
            // A token equal to "default" sends the user to login instead of opening the
            // notification's target.
            if("default".equals(MyApplication.getInstance().getToken())) {
                MyApplication.getInstance().exitToLogin();
                return;
            }

            // The extra is a JSON string whose msgType, id and permission fields drive the
            // navigation.
            JSONObject object = GsonUtils.getJSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            String msgType = GsonUtils.getString(object, "msgType");
            String id = GsonUtils.getString(object, "id");
            String permission = GsonUtils.getString(object, "permission");

            jumpActivityByType(context, msgType, id,permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据类型跳转不同的Activity
     *
     * @param context
     * @param type
     * @param id
     */
    public static void jumpActivityByType(Context context, String type, String id,String permission) {
        Intent intent = new Intent();
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP reuses an
        // existing instance of the target and clears the activities above it. The id extra must be
        // an integer string: "42" becomes 42, while a non-numeric id throws before any activity
        // starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 消息详情项的ID
        intent.putExtra("id", Integer.parseInt(id));

        // Mapping: "1" approval, "2" notice detail, "3" index with page 1, "4" study list, "5"
        // supervision task. Any other type leaves the intent without a target class.
        if ("2".equals(type)) {
            intent.setClass(context, NotifyDetailActivity.class);
        } else if ("1".equals(type)) {
            intent.setClass(context, ManagementApprovalAct.class);
        }else if ("3".equals(type)) {
            intent.setClass(context, IndexAct.class);
            intent.putExtra("page",1);
        } else if ("4".equals(type)) {
            intent.setClass(context, StudyListActivity.class);
        } else if ("5".equals(type)) {
            intent.setClass(context, SupervisionTaskActivity.class);
            // Only type "5" forwards the permission field.
            intent.putExtra("permission",permission);
        }
        context.startActivity(intent);
    }
}
