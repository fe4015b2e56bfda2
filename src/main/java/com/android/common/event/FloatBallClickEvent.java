package com.android.common.event;

/**
 * Posted when a float-ball menu button is tapped: type 1 is clean, type 2 is cool down.
 */
public class FloatBallClickEvent {
    /**
     * Only 1 and 2 have a meaning; other values match no button.
     */
    public final int type;

    public FloatBallClickEvent(int type) {
        this.type = type;
    }
}
