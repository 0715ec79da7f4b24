// Stand-in for OkGo (com.lzy.okgo): base of the callbacks. All methods but onSuccess run on the
// Android main thread; convertResponse runs on OkHttp's background thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Turns a 2xx response into the body (background thread). */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    /** The body given to onError for a non-2xx status: here null; StringCallback gives the text. */
    public T convertError(String errorText) {
        return null;
    }
}
