// Small working replacement for OkGo's GET (com.lzy.okgo, not served in a support-library build), over OkHttp.
// Only the members the app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Turns the answer into T (on OkHttp's thread), then hears of success or error on the main thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
