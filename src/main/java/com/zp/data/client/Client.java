/*
 * Sends HTTP requests through OkGo. A ClientBean supplies the path, parameters, JSON body,
 * headers, cache choice and tag, and results go to a ClientListener, or to a ClientFileListener
 * for file transfers. sendHttp picks get, post, delete or put from the bean's HttpType and wraps
 * the caller's listener. Each of those four methods hands the response body to the wrapper's
 * onSuccessHandler or onFailureHandler, which deliver it on the main thread. Every method except
 * donwloadFile builds its address from the static URL plus the bean's path; donwloadFile takes a
 * full url.
 */
package com.zp.data.client;

import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.zp.data.utils.L;
import com.zp.data.utils.MyConfig;

import java.io.File;

public class Client {

    /**
     * Static and not final, so assigning a new value changes the base address for every later
     * request, since each method reads it when it builds the URL.
     */
    public static String URL = MyConfig.URL;
   public static String PORTAL = MyConfig.PORTAL;

    /**
     * The wrapper's onSuccess and onFailure run on the main thread through the wrapper's Handler.
     * Each calls the caller's method and then the caller's onDismiss. The Handler then calls the
     * wrapper's own onDismiss, which is the empty default, so the caller's onDismiss runs once per
     * callback. If the bean's type were set to null, no branch matches and the caller is never
     * called back.
     */
    public static void sendHttp(ClientBean bean, @NonNull final ClientListener listener) {


        if (ClientBean.HttpType.POST == bean.getHttpType()) {
            post(bean, new ClientListener() {
                @Override
                public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override
                public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.GET == bean.getHttpType()) {
            get(bean, new ClientListener() {
                @Override
                public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override
                public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.DELETE == bean.getHttpType()) {
            delete(bean, new ClientListener() {
                @Override
                public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override
                public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.PUT == bean.getHttpType()) {
            put(bean, new ClientListener() {
                @Override
                public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override
                public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        }


    }

    /**
     * Reports through the optional listener: NONE with 0 at start, LOADING with progress.fraction
     * during transfer, FINISH with 100 on success and ERROR with 0 on failure. The fraction runs
     * from 0 to 1, while FINISH sends 100, so callers must handle both scales. No ClientBean is
     * involved, so no authorization header is added.
     */
    public static void donwloadFile(String url, String destPath, String fileName, final ClientFileListener listener) {

        OkGo.<File>get(url)
                .execute(new FileCallback(destPath, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        if (listener != null)
                            listener.listener(ClientFileListener.NONE, 0, "");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        if (listener != null)
                            listener.listener(ClientFileListener.FINISH, 100, "");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if (listener != null)
                            listener.listener(ClientFileListener.ERROR, 0, "");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        if (listener != null)
                            listener.listener(ClientFileListener.LOADING, progress.fraction, "");
                    }
                });
    }

    /**
     * Posts the file as a multipart part named file to URL plus the bean's path, with the bean's
     * headers. The bean's parameters and JSON body are not attached. Only the success callback
     * passes a non-empty message, the raw response body.
     */
    public static void upLoadFile(ClientBean bean, File file, final ClientFileListener listener) {
        PostRequest<String> request = OkGo.<String>post(bean.getUrl(Client.URL)).headers(bean.getHeaders());
        request.isMultipart(true).params("file", file).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (listener != null)
                    listener.listener(ClientFileListener.NONE, 0, "");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                KLog.d(" - - - upLoadFile response: " + data);
                if (listener != null)
                    listener.listener(ClientFileListener.FINISH, 100, data);
            }

            @Override
            public void onError(Response<String> response) {
                if (listener != null)
                    listener.listener(ClientFileListener.ERROR, 0, "");
            }

            @Override
            public void uploadProgress(Progress progress) {
                if (listener != null)
                    listener.listener(ClientFileListener.LOADING, progress.fraction, "");
            }
        });
    }

    public static void get(ClientBean bean, @NonNull final ClientListener listener) {
        // The bean's values go out as query parameters. Cache mode is FIRST_CACHE_THEN_REQUEST
        // when the bean's isCache is true, else NO_CACHE. In cache mode, a stored reply triggers
        // onCacheSuccess and the network reply then triggers onSuccess, so the caller can get two
        // successes for one call. The expiry value 604800 is the same in all four request methods.
        OkGo.<String>get(bean.getUrl(Client.URL)).params(bean.getParams()).cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE).cacheKey(bean.getCacheKey()).tag(bean.getTag()).cacheTime(604800L).headers(bean.getHeaders()).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());


            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs OkGo's default handling first. The body is then passed on
                // unchanged as the failure text.
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });
    }

    public static void post(ClientBean bean, @NonNull final ClientListener listener) {
        // Sends either form parameters or, when setUserUpJson(true) was called, the bean's JSON
        // text as the body. getDate also logs the URL and the body.
        PostRequest<String> request = OkGo.post(bean.getUrl(Client.URL));
        if (!bean.isUserUpJson()) {
            request.params(bean.getParams());
        } else {
            request.upJson(bean.getDate().toString());
        }
        request.cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE);
        request.cacheKey(bean.getCacheKey());
        request.tag(bean.getTag());
        request.cacheTime(604800L);
        request.headers(bean.getHeaders());
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });


    }

    public static void delete(ClientBean bean, @NonNull final ClientListener listener) {
        // Unlike post, this attaches both the parameters and the JSON body, whatever isUserUpJson
        // returns.
        OkGo.<String>delete(bean.getUrl(Client.URL)).params(bean.getParams()).upJson(bean.getDate().toString()).cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE).cacheKey(bean.getCacheKey()).tag(bean.getTag()).cacheTime(604800L).headers(bean.getHeaders()).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });
    }

    public static void put(ClientBean bean, @NonNull final ClientListener listener) {

        PutRequest<String> request = OkGo.put(bean.getUrl(Client.URL));
        if (!bean.isUserUpJson()) {
            request.params(bean.getParams());
        } else {
            request.upJson(bean.getDate().toString());
        }

        // After the flag-based choice above, this chain calls upJson again, so the JSON body is
        // set whether or not the flag is on.
        request.upJson(bean.getDate().toString()).cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE).cacheKey(bean.getCacheKey()).tag(bean.getTag()).cacheTime(604800L).headers(bean.getHeaders()).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });

    }
}
