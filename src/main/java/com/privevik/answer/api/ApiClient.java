/*
 * A lazily created singleton holds two Retrofit services built from one Retrofit instance. get and
 * post pass the URL through resolve, enqueue the call and give the raw body to ResultCallback.
 * ResultCallback reads the body with Gson into the requested class, then posts the outcome through
 * a main-thread handler. The caller's RequestCallback gets either onSuccess or onError, then
 * onFinish, in that order, on the main thread.
 */
package com.privevik.answer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.privevik.answer.net.api.UrlGetApi;
import com.privevik.answer.net.api.UrlPostApi;

import java.io.IOException;
import java.util.Map;

import base.common.app.log.Logger2;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends GET and form POST requests and hands the JSON answer, read into the given class, to the
 * callback on the main thread. When the system property "answer.api" is set, every request goes
 * to that server instead, with its path and query kept.
 */
public class ApiClient {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;
    private final UrlGetApi getApi;
    private final UrlPostApi postApi;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one client.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        // Retrofit will not build without a base URL, and this one is a fixed local address.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        getApi = retrofit.create(UrlGetApi.class);
        postApi = retrofit.create(UrlPostApi.class);
    }

    public <T> void get(String url, Class<T> resultClass, RequestCallback<T> callback) {
        getApi.get(resolve(url)).enqueue(new ResultCallback<>(resultClass, callback));
    }

    public <T> void post(String url, Map<String, String> params, Class<T> resultClass, RequestCallback<T> callback) {
        postApi.post(resolve(url), params).enqueue(new ResultCallback<>(resultClass, callback));
    }

    static String resolve(String url) {
        // Read on every call, so setting the property affects the next request without rebuilding
        // the client.
        String server = System.getProperty("answer.api");
        HttpUrl parsed = HttpUrl.parse(url);
        // With no override set, or a URL that OkHttp cannot parse, the URL is returned exactly as
        // given.
        if (server == null || server.isEmpty() || parsed == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        // Only the scheme, host and port are taken from the override. An https URL on the default
        // port sent to an http server on port 8080 keeps its path and query but uses http and port
        // 8080.
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private class ResultCallback<T> implements Callback<ResponseBody> {
        private final Class<T> resultClass;
        private final RequestCallback<T> callback;

        ResultCallback(Class<T> resultClass, RequestCallback<T> callback) {
            this.resultClass = resultClass;
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            T result = null;
            try {
                // A non-2xx status or a missing body leaves result null, which reports onError.
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once; a JSON literal null also gives null and so an error.
                    result = gson.fromJson(response.body().string(), resultClass);
                }
            } catch (IOException | RuntimeException e) {
                Logger2.log("ApiClient", call.request().url() + ": " + e.getMessage());
            }
            final T answer = result;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (answer != null) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError();
                    }
                    callback.onFinish();
                }
            });
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network failures and cancellations arrive here without a response.
            Logger2.log("ApiClient", call.request().url() + ": " + t.getMessage());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * What a request does with its answer: onSuccess with the read result, or onError when the
     * request or the reading failed; onFinish after either.
     */
    public static class RequestCallback<T> {
        public RequestCallback(Context context) {
        }

        /**
         * Every method is empty, so a caller overrides only the callbacks it needs.
         */
        public void onSuccess(T result) {
        }

        public void onError() {
        }

        public void onFinish() {
        }
    }
}
