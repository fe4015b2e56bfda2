/*
 * Holds one enable flag that is fixed at construction and can be changed later. The only
 * constructor takes that flag, so no instance exists without an explicit value.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class UnInstallButtonStateEvent extends BaseEntity {
    public boolean isEnable;

    public UnInstallButtonStateEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
