// Small working replacement for OkGo's GET (com.lzy.okgo, not served in a support-library build), over OkHttp.
// Only the members the app calls.
package com.lzy.okgo.model;

/** A request's outcome: the converted body, or the failure. */
public class Response<T> {
    public final T body;
    public final int code;
    public final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
