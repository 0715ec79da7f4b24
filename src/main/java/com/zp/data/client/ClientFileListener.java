/*
 * Declares the single progress callback and the four state codes that file transfers report
 * through it.
 */
package com.zp.data.client;

public abstract class ClientFileListener {
    public static final int NONE=0;
    public static final int LOADING=2;
    public static final int ERROR=4;
    public static final int FINISH=5;

    public abstract void listener(int type ,float progress,String msg);
}
