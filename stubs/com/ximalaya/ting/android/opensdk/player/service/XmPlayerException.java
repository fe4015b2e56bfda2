// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    public final int what;

    public XmPlayerException(int what, String message) {
        super(message);
        this.what = what;
    }
}
