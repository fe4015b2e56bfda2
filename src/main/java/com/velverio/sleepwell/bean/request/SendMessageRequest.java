/*
 * Holds an app name, a user identifier and a phone number, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 发送短信请求
 */
public class SendMessageRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * Kept as a String, so leading zeros and a plus sign survive, which an integer type would
     * lose.
     */
    public String phone;

    public String getAppname() {
        return appname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
