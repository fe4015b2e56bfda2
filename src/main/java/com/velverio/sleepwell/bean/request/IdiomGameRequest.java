/*
 * Holds an app name, a user identifier and a result string, all supplied together through the
 * constructor and changeable later through setters or the public fields.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

public class IdiomGameRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public String result;

    /**
     * Declaring this constructor stops Java from supplying a no-argument one, so every instance
     * needs all three values at creation. Any of them may still be passed as null.
     */
    public IdiomGameRequest(String appname, String userUuid, String result) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.result = result;
    }


    public String getAppname() {
        return appname;
    }

    public String getResult() {
        return result;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
