package com.android.common.event;

/**
 * A push popup: its text, and whether the user must confirm it (forced) or may close it.
 */
public class PopupInfo {

    public String content;
    /**
     * When true, only confirming closes the popup, which posts PushConfirmEvent.
     */
    public boolean forced;

    public PopupInfo(String content, boolean forced) {
        this.content = content;
        this.forced = forced;
    }

    public String getContent() {
        return content;
    }

    public boolean isForced() {
        return forced;
    }
}
