/*
 * Holds an app name and a user identifier, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

public class QueryIdiomDetailRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    /**
     * This is the only constructor, so Java supplies no no-argument one and both values must be
     * passed at creation, even when they are null.
     */
    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }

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
