/*
 * Identifies a caller by app name and device code rather than by user identifier. Both fields are
 * Strings that start null, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 设备登录请求体
 */
public class LoginDeviceRequest extends BaseEntity {

    public String appname;
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
