package com.android.common.event;

/**
 * Asks the open screen to show a push popup.
 */
public class PushEvent extends PopupInfo {

    public PushEvent(String content, boolean forced) {
        // The same fields as PopupInfo; its own type lets subscribers take only push popups.
        super(content, forced);
    }
}
