/*
 * Gathers device identifiers, a user identifier, the app name and version, and a user-agent string
 * into one object. All eight fields are Strings with matching getters and setters. No constructor
 * is declared, so every field starts null until it is assigned.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 激活用户信息请求
 */
public class ActiveUserRequest extends BaseEntity {

    /**
     * The fields are public, so code can assign them directly and skip the setters. Any later
     * check added to a setter would not see those writes.
     */
    public String androidId;
    public String appname;
    public String version;
    public String mac;
    public String ua;
    public String oaid;
    public String userUuid;
    public String imei;

    /**
     * Accessors are listed alphabetically by property name rather than in field order, and each
     * one maps to exactly one field.
     */
    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUa() {
        return ua;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
