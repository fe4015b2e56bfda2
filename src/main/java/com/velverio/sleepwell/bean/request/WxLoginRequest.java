/*
 * Holds an app name, a string code and a device code, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 微信登录请求
 */
public class WxLoginRequest extends BaseEntity {

    public String appname;
    public String code;
    /**
     * Identifies the caller by device rather than by user identifier, since this class has no
     * userUuid field. It stays null until set.
     */
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
