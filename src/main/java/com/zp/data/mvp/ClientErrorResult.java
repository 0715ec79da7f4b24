package com.zp.data.mvp;

/**
 * A failed request: result is the message to show.
 */
public class ClientErrorResult {

    public String result;
    public int requestCode;

    public ClientErrorResult(int requestCode, String result) {
        this.requestCode = requestCode;
        this.result = result;
    }
}
