/*
 * Moves request results onto the main thread. onSuccessHandler and onFailureHandler can be called
 * from any thread; they post a message to a Handler bound to the main Looper. That Handler then
 * calls onSuccess or onFailure, followed by onDismiss. Subclasses implement the two result methods
 * and may override onDismiss, whose default does nothing.
 */
package com.zp.data.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ClientListener {

    protected final static int CLIENT_FAILURE=1;
    private final static int CLIENT_SUCCESS=0;
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLIENT_SUCCESS:
                    onSuccess((String)msg.obj);
                    onDismiss();
                    break;
                case CLIENT_FAILURE:
                    onFailure((String)msg.obj);
                    onDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    protected void onSuccessHandler(String response) {
        Message message=mHandler.obtainMessage();
        message.what=CLIENT_SUCCESS;
        message.obj=response;
        message.sendToTarget();
    }

    protected void onFailureHandler(String response) {
        Message message=mHandler.obtainMessage();
        message.what=CLIENT_FAILURE;
        message.obj=response;
        message.sendToTarget();
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(String response);

    public void onDismiss(){
    }

}
