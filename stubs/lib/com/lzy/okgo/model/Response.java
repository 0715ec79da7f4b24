// Stand-in for OkGo (com.lzy.okgo): the result handed to callbacks.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The converted body; on an HTTP error the error text (string callbacks), on a network failure null. */
    public T body() {
        return body;
    }
}
