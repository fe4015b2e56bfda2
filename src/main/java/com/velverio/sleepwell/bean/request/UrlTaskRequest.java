/*
 * Holds an app name, a task identifier and a user identifier, each with a getter and setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 上报任务请求
 */
public class UrlTaskRequest extends BaseEntity {

    public String appname;
    /**
     * A primitive long, so it covers identifiers beyond the int range. It is 0 when never set, not
     * null.
     */
    public long taskId;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
