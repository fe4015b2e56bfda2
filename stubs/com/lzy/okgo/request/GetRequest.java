// Small working replacement for OkGo's GET (com.lzy.okgo, not served in a support-library build), over OkHttp.
// Only the members the app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET with query parameters, run asynchronously; the callback hears of the outcome on the main thread. */
public class GetRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final HttpUrl.Builder url;

    public GetRequest(String url) {
        this.url = HttpUrl.parse(url).newBuilder();
    }

    /** Adds a query parameter; it replaces one of the same name unless isReplace is false. */
    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        if (isReplace.length > 0 && !isReplace[0]) {
            url.addQueryParameter(key, value);
        } else {
            url.setQueryParameter(key, value);
        }
        return this;
    }

    public void execute(final Callback<T> callback) {
        OkGo.CLIENT.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every non-2xx answer is an error here and skips convertResponse; OkGo itself
                    // reports only 404 and 5xx as errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(callback, new Response<>(callback.convertResponse(response), response.code(), null));
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, response.code(), t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
