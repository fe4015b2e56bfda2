/*
 * Wraps a single package-name string in a public field, with no accessors and no null check in the
 * constructor.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class EventPackageName extends BaseEntity {
    public String packageName;

    public EventPackageName(String packageName) {
        this.packageName = packageName;
    }
}
