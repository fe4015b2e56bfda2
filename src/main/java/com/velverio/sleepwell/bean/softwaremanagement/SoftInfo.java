/*
 * Holds the details of one installed app: label, package, icon, install time, version, size, a
 * selection flag and last-use time. Every value sits in a public field and can also be reached
 * through a getter and setter pair.
 */
package com.velverio.sleepwell.bean.softwaremanagement;

import android.graphics.drawable.Drawable;

import com.velverio.sleepwell.base.BaseEntity;

public class SoftInfo extends BaseEntity {
    public String name;
    public String packagename;
    public Drawable icon;
    public String firstInstallTime;
    public String version;
    public long size;
    /**
     * The field and its accessors share the name isSelect, and the field is public. A direct write
     * to the field therefore changes what isSelect() returns, just as setSelect does.
     */
    public boolean isSelect;
    public long lastTimeUsed;

    public String getFirstInstallTime() {
        return firstInstallTime;
    }

    public void setFirstInstallTime(String firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packagename;
    }

    /**
     * The accessors are spelled PackageName, but they read and write the field packagename, so
     * direct field access and these methods see the same value.
     */
    public void setPackageName(String packagename) {
        this.packagename = packagename;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
