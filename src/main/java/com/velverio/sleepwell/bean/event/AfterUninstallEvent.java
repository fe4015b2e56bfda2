/*
 * Carries one package-name string that is set at construction and can be read or replaced through
 * the public field or its getter and setter.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class AfterUninstallEvent extends BaseEntity {
    public String pakcName;

    public AfterUninstallEvent(String pakcName) {
        this.pakcName = pakcName;
    }

    public String getPakcName() {
        return pakcName;
    }

    public void setPakcName(String pakcName) {
        this.pakcName = pakcName;
    }
}
