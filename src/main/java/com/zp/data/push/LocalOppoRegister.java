package com.zp.data.push;

/**
 * Holds the OPPO push registration id that IndexAct reports to the server. The OPPO push service
 * is not part of this build, so no id is ever registered and it stays empty (IndexAct then sends
 * nothing).
 */
public class LocalOppoRegister {
    public static String oppoToken = "";
}
