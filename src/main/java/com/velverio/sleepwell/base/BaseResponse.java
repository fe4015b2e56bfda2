package com.velverio.sleepwell.base;

/**
 * The backend's answer envelope: code "200" with data on success, another code and a message otherwise.
 */
public class BaseResponse<T> extends BaseEntity {

    /**
     * The code is text, so it is compared as "200", not as a number.
     */
    public String code;
    public String message;
    /**
     * May be null when the code isn't "200".
     */
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
