/*
 * Unchecked exception whose int constructor turns a result code into a message through
 * getApiExceptionMessage.
 */
package com.velverio.sleepwell.http.download.exception;

public class HttpTimeException extends RuntimeException {


    public static final int NO_DATA      = 0x2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 转换错误码
     *
     * @param code 错误码
     * @return 错误信息
     */
    public static String getApiExceptionMessage(int code) {
        String message = "";
        // Only NO_DATA (2) maps to "无数据" ("no data"); any other code, such as 5, yields "error".
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
                break;
        }
        return message;
    }
}
