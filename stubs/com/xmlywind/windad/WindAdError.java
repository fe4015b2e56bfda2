// Stand-in for the rewarded-video ad SDK (com.xmlywind.windad, not served): a plain stand-in that never has an
// ad ready, so the app's own fallback runs. Only the members the app calls.
package com.xmlywind.windad;

public class WindAdError {
    public final int errorCode;
    public final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
