package com.zp.data.mvp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A successful request: result is the envelope's "data" (JSON text for objects and arrays, the
 * plain value for primitives, null when absent), resultAll the whole body.
 */
public class ClientSuccessResult {

    private static final Gson GSON = new Gson();

    public String result;
    public String resultAll;
    public int requestCode;

    public ClientSuccessResult(int requestCode, String result, String resultAll) {
        this.requestCode = requestCode;
        this.result = result;
        this.resultAll = resultAll;
    }

    /**
     * Parses result as one object; null when result is null.
     */
    public <T> T getObj(Class<T> clazz) {
        return GSON.fromJson(result, clazz);
    }

    /**
     * Parses result as a JSON array; null when result is null.
     */
    public <T> List<T> getList(Class<T> clazz) {
        return GSON.fromJson(result, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
