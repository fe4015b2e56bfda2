/*
 * Holds a device code and a user identifier, with no app name unlike most requests here. Both
 * fields start null, and each has a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

public class LogoutRequest extends BaseEntity {

    public String deviceCode;
    public String userUuid;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
