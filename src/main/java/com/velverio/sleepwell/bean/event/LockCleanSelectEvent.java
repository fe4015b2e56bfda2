/*
 * Holds the same three values as GarbageSelectEvent, a level, a size and a selection flag,
 * declared in a different order. With no constructor, every value starts at zero or false until a
 * setter or direct field write changes it.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class LockCleanSelectEvent extends BaseEntity {
    public int level;
    public long size;
    public boolean isSelected;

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
