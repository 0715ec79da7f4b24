/*
 * Opens when a push notification is tapped. It reads the payload from the launching intent and
 * picks a path from the device brand. For Xiaomi and OPPO devices it takes msgType, id and
 * permission, passes them to MyReceiver.jumpActivityByType and then finishes. A user whose token
 * is "default" is sent to login instead. The Huawei/Honor and VIVO branches do nothing, so on
 * those brands the activity stays open without routing.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zp.data.MyApplication;
import com.zp.data.utils.JPush.MyReceiver;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OppoInternalActivity extends AppCompatActivity {
    /**
     * Start as empty strings; the Xiaomi branch overwrites them with map.get, which gives null for
     * a key the extras lack.
     */
    public String msgType = "";
    public String id = "";


    private String permission = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取消息内容


        Intent i = this.getIntent();
        if (i.getExtras() != null) {
            Bundle bundle = i.getExtras();
            /**
             * 厂商回调
             */
            String name = Build.BRAND.toUpperCase();
            if (name.equals("HUAWEI") || name.equals("HONOR")) {


            } else if (name.equals("XIAOMI")) {
                // A token equal to "default" counts as not logged in, so routing stops here and
                // the user goes to the login screen.
                if ("default".equals(MyApplication.getInstance().getToken())) {
                    MyApplication.getInstance().exitToLogin();
                    return;
                }

                MiPushMessage message = (MiPushMessage) getIntent().getSerializableExtra("key_message");
                //接收透传信息

                message.getContent();

                //通知栏跳转
                Map<String, String> stringMap = message.getExtra();
                HashMap<String, String> map = (HashMap<String, String>) stringMap;
                // Routes only when the extras map has entries; an empty map leaves this activity
                // open.
                if (map.size() > 0) {
                    msgType = map.get("msgType");
                    id = map.get("id");
                    // A missing id or the literal text "null" becomes "0", e.g. id "null" is
                    // passed on as "0".
                    if (TextUtils.isEmpty(id) || "null".equals(id)) {
                        id = "0";
                    }
                    permission = map.get("permission");
                    MyReceiver.jumpActivityByType(this, msgType, id, permission);
                    finish();
                }

            } else if (name.equals("OPPO")) {
                //接收透传消息
                try {
                    if ("default".equals(MyApplication.getInstance().getToken())) {
                        MyApplication.getInstance().exitToLogin();
                        return;
                    }


                    // Here the fields come straight from the intent extras rather than from a
                    // message object. Every key is copied into a string map, and bundle.getString
                    // gives null for a value that is not a String.
                    Set<String> keys = bundle.keySet();
                    Map<String, String> map = new HashMap<>();

                    if (keys != null) {
                        for (String key : keys) {
                            map.put(key, bundle.getString(key));
                        }
                    }

                    if (map.size() > 0) {
                        // Defaults are reset first, so keys absent from the bundle give msgType
                        // "", id "0" and permission "".
                        msgType = "";
                        id = "0";
                        if (keys.contains("msgType")) {
                            msgType = map.get("msgType");
                        }
                        if (keys.contains("id")) {
                            id = map.get("id");
                        }
                        if (TextUtils.isEmpty(id) || "null".equals(id)) {
                            id = "0";
                        }
                        permission = "";
                        if (keys.contains("permission")) {
                            permission = map.get("permission");
                        }
                        MyReceiver.jumpActivityByType(this, msgType, id, permission);

                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (name.equals("VIVO")) {

            }
        }

    }
}
