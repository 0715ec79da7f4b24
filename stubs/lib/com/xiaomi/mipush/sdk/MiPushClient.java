// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): no Xiaomi push service, so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /** No token can be had without the Xiaomi push service. */
    public static String getRegId(Context context) {
        return "";
    }
}
