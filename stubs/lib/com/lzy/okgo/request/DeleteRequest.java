// Stand-in for OkGo (com.lzy.okgo): DELETE; the params go in the query string, upJson gives a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }

    @Override
    protected boolean paramsInQuery() {
        return true;
    }

    @Override
    protected RequestBody createBody(Callback<T> callback) {
        return json == null ? null : super.createBody(callback);
    }
}
