package com.zp.data.push;

/**
 * Holds the Huawei push token that IndexAct reports to the server. The Huawei push service is not
 * part of this build, so no token is ever delivered and it stays empty (IndexAct then sends
 * nothing).
 */
public class HuaweiPushReceiver {
    public static String HuaweiToken = "";
}
