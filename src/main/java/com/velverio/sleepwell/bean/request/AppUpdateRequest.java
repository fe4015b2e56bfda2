/*
 * Holds only the app name, which is reachable both as a public field and through its getter and
 * setter.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 获取app 更新信息请求
 */
public class AppUpdateRequest extends BaseEntity {

    public String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
