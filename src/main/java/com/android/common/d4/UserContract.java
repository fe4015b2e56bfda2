package com.android.common.d4;

/**
 * The login state: the session cookie and the user calls.
 */
public interface UserContract {

    void clearSession();

    void setCookie(String cookie);

    void initApi();

    /**
     * The session cookie the user calls send.
     */
    String getCookie();
}
