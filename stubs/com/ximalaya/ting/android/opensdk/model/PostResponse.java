// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model;

/** Answer of the record and trace posts; code 0 means the post was taken. */
public class PostResponse {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }
}
