// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver): JPush callback receiver; no push service sends it anything.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("JPushMessageReceiver", "ignored: " + (intent == null ? null : intent.getAction()));
    }
}
