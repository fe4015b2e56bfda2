/*
 * Holds an app name, a numeric code and a user identifier, each with a getter and setter. No
 * constructor is declared, so all three start null.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 绑定手机请求
 */
public class BoundPhoneRequest extends BaseEntity {

    public String appname;
    /**
     * A boxed Integer that is null until set. A caller that unboxes getCode() into an int gets a
     * NullPointerException when the value is null.
     */
    public Integer code;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public Integer getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
