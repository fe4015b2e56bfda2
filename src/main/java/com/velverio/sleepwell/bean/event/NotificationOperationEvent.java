package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * Posted when a button of the resident notification opened the main screen; action is the
 * button's broadcast action.
 */
public class NotificationOperationEvent extends BaseEntity {
    /**
     * Matches the broadcast action of the button that was tapped.
     */
    public String action;

    public NotificationOperationEvent(String action) {
        this.action = action;
    }
}
