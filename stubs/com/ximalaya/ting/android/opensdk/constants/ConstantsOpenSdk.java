// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.constants;

public class ConstantsOpenSdk {
    /** The SDK's debug switch; off in this build. */
    public static boolean isDebug = false;
}
