package com.android.common.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request callback whose answer is JSON read into T, the type argument of the subclass. Errors
 * are logged; subclasses handle success.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the direct superclass, so the subclass must give a concrete type argument;
        // a raw or generic subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The response body is read as a stream, once, here.
        return new Gson().fromJson(response.body().charStream(), type);
    }

    @Override
    public void onError(Response<T> response) {
        // Only logs; subclasses that must react to a failure override this.
        Log.w("ResponseCallback", "request failed: " + response.code(), response.getException());
    }
}
