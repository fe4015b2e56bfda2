/*
 * Holds a user identifier and an integer code, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 更新用户邀请码
 */
public class UpdateUserCodeRequest extends BaseEntity {

    /**
     * A primitive int, so it is never null. An instance whose setter was never called sends 0, and
     * the setter accepts any int, including negative values.
     */
    public int fatherInvatitionCode;
    public String userUuid;

    public int getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setFatherInvatitionCode(int fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
