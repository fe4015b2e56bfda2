/*
 * Holds an app name, a step count and a user identifier, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 步数气泡领取请求
 */
public class StepBubbleRequest extends BaseEntity {

    public String appname;
    /**
     * A primitive int with no range check, so an unset request carries 0 and the setter accepts
     * negative values.
     */
    public int stepNum;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
