// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushMessage): a push message as it travels in an Intent.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String content;
    private HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    /** A HashMap: the caller casts it to one. */
    public Map<String, String> getExtra() {
        return extra;
    }
}
