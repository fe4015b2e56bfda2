/*
 * Holds an app name, an integer id and a user identifier, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 转盘兑换请求
 */
public class TurntableToCoinRequest extends BaseEntity {

    public String appname;
    /**
     * A primitive int, so an unset id is 0 rather than null, and a caller cannot tell a missing id
     * from an explicit 0.
     */
    public int id;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
