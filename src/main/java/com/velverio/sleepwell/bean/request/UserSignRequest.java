/*
 * Holds an app name and a user identifier, each with a getter and setter. No constructor is
 * declared, so both fields start null until they are assigned.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 用户签到请求
 */
public class UserSignRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
