package com.zp.data.mvp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.MyApplication;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBean;
import com.zp.data.client.ClientListener;
import com.zp.data.utils.L;
import com.zp.data.utils.MyConfig;

/**
 * Sends a ClientBean and reports to the view. The server answers {"code":0,"msg":"...","data":...};
 * a code other than 0 is an error carrying "msg", and code 401 (token missing or expired) also
 * sends the user back to login.
 */
public class BasePersenter2<V extends IBaseView> {

    private static final int CODE_OK = 0;
    private static final int CODE_UNAUTHORIZED = 401;

    protected V mView;

    public BasePersenter2(V view) {
        this.mView = view;
    }

    /**
     * Same as fectch(0, bean).
     */
    public void fectch(ClientBean bean) {
        fectch(0, bean);
    }

    public void fectch(final int requestCode, ClientBean bean) {
        try {
            mView.showLoad();
        } catch (Exception e) {
            L.e("showLoad-->" + e);
        }
        Client.sendHttp(bean, new ClientListener() {
            @Override
            public void onSuccess(String response) {
                JsonObject body = parse(response);
                if (body != null && codeOf(body) == CODE_OK) {
                    success(new ClientSuccessResult(requestCode, dataOf(body), response));
                } else {
                    error(requestCode, body);
                }
            }

            @Override
            public void onFailure(String response) {
                error(requestCode, parse(response));
            }

            @Override
            public void onDismiss() {
                try {
                    mView.showLoadDismiss();
                } catch (Exception e) {
                    L.e("showLoadDismiss-->" + e);
                }
            }
        });
    }

    private void success(ClientSuccessResult result) {
        try {
            mView.showSuccess(result);
        } catch (Exception e) {
            L.e("showSuccess-->" + e);
        }
    }

    /**
     * body may be null (no body, or not a JSON object): the message is then MyConfig.REQUEST_ERROR.
     */
    private void error(int requestCode, JsonObject body) {
        String msg = null;
        if (body != null && body.has("msg") && !body.get("msg").isJsonNull()) {
            msg = body.get("msg").getAsString();
        }
        try {
            mView.showErr(new ClientErrorResult(requestCode, msg != null ? msg : MyConfig.REQUEST_ERROR));
        } catch (Exception e) {
            L.e("showErr-->" + e);
        }
        if (body != null && codeOf(body) == CODE_UNAUTHORIZED && MyApplication.getInstance() != null) {
            MyApplication.getInstance().exitToLogin();
        }
    }

    private static JsonObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * -1 when the body has no usable "code".
     */
    private static int codeOf(JsonObject body) {
        try {
            JsonElement code = body.get("code");
            return code == null || code.isJsonNull() ? -1 : code.getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String dataOf(JsonObject body) {
        JsonElement data = body.get("data");
        if (data == null || data.isJsonNull()) {
            // the callers read an empty answer as the text "null"
            return "null";
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
