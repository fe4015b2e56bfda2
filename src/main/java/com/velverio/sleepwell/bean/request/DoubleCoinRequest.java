/*
 * Holds an app name, a multiplier, a reason string and a user identifier, each with a getter and
 * setter. The string fields start null.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 获取双倍请求
 */
public class DoubleCoinRequest extends BaseEntity {

    public String appname;
    /**
     * A primitive int, so a request that never calls setMultiple carries 0 rather than null, and 0
     * cannot be told apart from an explicit zero.
     */
    public int multiple;
    public String reason;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getReason() {
        return reason;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
