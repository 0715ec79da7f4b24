// Stand-in for vivo push (com.vivo.push.PushClient): no vivo push service, so it is not supported and has no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public String getRegId() {
        return null;
    }
}
