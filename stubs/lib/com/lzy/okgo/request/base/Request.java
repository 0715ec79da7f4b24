// Stand-in for OkGo (com.lzy.okgo): a request being built; execute() sends it through OkHttp.
// Network work runs on OkHttp's threads; every callback is posted to the Android main thread.
// Cache: an in-memory map cacheKey -> (time, body), used only with FIRST_CACHE_THEN_REQUEST.
// cacheTime is in milliseconds as in OkGo (the app's 604800L is thus about 10 minutes); < 0 = never expires.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Entries live only in this process's memory and are lost when it ends, unlike OkGo, which
     * keeps its cache in a database.
     */
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final String method;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected Object tag;
    protected long cacheTime = -1;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.putAll(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) {
            headers.putAll(httpHeaders.headersMap);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long time) {
        cacheTime = time;
        return (R) this;
    }

    /** The body to send, or null (GET, DELETE without JSON). */
    protected abstract RequestBody createBody(Callback<T> callback);

    /** Whether the params go in the query string (otherwise createBody sends them). */
    protected abstract boolean paramsInQuery();

    public void execute(final Callback<T> callback) {
        final Request<T, R> self = this;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });

        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null;
        if (useCache) {
            Object[] entry = CACHE.get(cacheKey);
            if (entry != null && (cacheTime < 0 || System.currentTimeMillis() - (Long) entry[0] < cacheTime)) {
                @SuppressWarnings("unchecked")
                final T cached = (T) entry[1];
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(new Response<T>(cached));
                    }
                });
            }
        }

        okhttp3.Request request;
        try {
            request = build(callback);
        } catch (RuntimeException e) {
            postError(callback, null);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String text = response.body() == null ? null : response.body().string();
                        postError(callback, callback.convertError(text));
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    if (useCache && body != null) {
                        CACHE.put(cacheKey, new Object[]{System.currentTimeMillis(), body});
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<T>(body));
                        }
                    });
                } catch (Exception e) {
                    postError(callback, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private okhttp3.Request build(Callback<T> callback) {
        HttpUrl parsed = HttpUrl.get(url);
        if (paramsInQuery() && !params.isEmpty()) {
            HttpUrl.Builder b = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            parsed = b.build();
        }
        RequestBody body = createBody(callback);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(parsed).method(method, body).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // With a body, its own content type is sent (a caller's Content-Type must not mislabel it).
            if (body != null && "Content-Type".equalsIgnoreCase(e.getKey())) {
                continue;
            }
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    protected static void post(Runnable r) {
        MAIN.post(r);
    }

    private static <T> void postError(final Callback<T> callback, final T body) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(body));
            }
        });
    }
}
