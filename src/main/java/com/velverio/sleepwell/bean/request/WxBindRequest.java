/*
 * Holds an app name, a code and a user identifier, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 绑定微信请求
 */
public class WxBindRequest extends BaseEntity {

    public String appname;
    /**
     * A String here, unlike the Integer code in BoundPhoneRequest, so it accepts non-numeric text
     * and starts null.
     */
    public String code;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
