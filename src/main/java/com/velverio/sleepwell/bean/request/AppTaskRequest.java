/*
 * Holds an app name, a user identifier and a list of task entries for one request. No constructor
 * is declared, so all three start null.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

/**
 * 上报任务请求
 */
public class AppTaskRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * Typed as List<Object>, so the compiler accepts elements of any type. The setter stores the
     * caller's list reference as is, so later changes to that list show up here.
     */
    public List<Object> taskList;

    public String getAppname() {
        return appname;
    }

    public List<Object> getTaskList() {
        return taskList;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskList(List<Object> taskList) {
        this.taskList = taskList;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
