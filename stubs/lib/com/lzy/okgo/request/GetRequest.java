// Stand-in for OkGo (com.lzy.okgo): GET; the params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected RequestBody createBody(Callback<T> callback) {
        return null;
    }

    @Override
    protected boolean paramsInQuery() {
        return true;
    }
}
