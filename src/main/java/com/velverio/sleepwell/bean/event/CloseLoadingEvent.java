/*
 * Holds one boolean flag that is fixed at construction and can be changed later. The accessors
 * follow JavaBean boolean naming, so the property they expose is called showLoading.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class CloseLoadingEvent extends BaseEntity {
    public boolean isShowLoading;

    public CloseLoadingEvent(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
