/*
 * Data holder for one function entry: name, id, icon, description and an ifRed flag, with plain
 * getters and setters and a JSON toString inherited from BaseEntity.
 */
package com.velverio.sleepwell.bean;

import com.velverio.sleepwell.base.BaseEntity;

public class FunctionBean extends BaseEntity {

    public String name;
    public int functionId;
    public int icon;
    public String desc;
    public boolean ifRed;

    /**
     * Takes the id before the name, unlike the field order, and stores the des argument in desc.
     */
    public FunctionBean(int functionId, String name, int icon, String des,boolean ifRed) {
        this.functionId = functionId;
        this.name = name;
        this.icon = icon;
        this.desc = des;
        this.ifRed = ifRed;
    }

    public String getDesc() {
        return desc;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getIcon() {
        return icon;
    }

    public boolean getIfRed() {
        return ifRed;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIfRed(boolean ifRed) {
        this.ifRed = ifRed;
    }

    public void setName(String name) {
        this.name = name;
    }
}
