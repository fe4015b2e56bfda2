/*
 * Holds an app name and a user identifier, each with a getter and setter. No constructor is
 * declared, so both start null.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

public class InstallAppTaskRequest extends BaseEntity {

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
