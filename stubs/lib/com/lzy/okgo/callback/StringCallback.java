// Stand-in for OkGo (com.lzy.okgo): callback whose body is the response text.
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public String convertError(String errorText) {
        return errorText;
    }
}
