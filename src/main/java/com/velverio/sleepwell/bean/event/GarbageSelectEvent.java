/*
 * Bundles a size, a selection flag and a level in public fields with plain getters and setters. No
 * constructor is declared, so a new instance starts with zero, false and zero.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class GarbageSelectEvent extends BaseEntity {

    /**
     * A long, so a size can go beyond the int maximum of 2147483647.
     */
    public long size;
    public boolean isSelected;
    public int level;

    public int getLevel() {
        return level;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
