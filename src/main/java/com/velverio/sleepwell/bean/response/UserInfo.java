package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * The signed-in user as the backend's login returns it.
 */
public class UserInfo extends BaseEntity {

    /**
     * Gson fills these from the login answer; a field the answer lacks stays null or 0.
     */
    public String userUuid;
    public int roleId;

    public String getUserUuid() {
        return userUuid;
    }

    public int getRoleId() {
        return roleId;
    }
}
