/*
 * Checked exception that carries a string error code and a separate message meant for display to
 * the user.
 */
package com.velverio.sleepwell.http.Exception;

public class ApiException extends Exception {

    public String code;
    public String displayMessage;

    /**
     * This constructor does not pass a message to Exception, so getMessage() returns null and only
     * displayMessage holds text.
     */
    public ApiException(String code, String displayMessage) {
        this.code    = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(String code, String message, String displayMessage) {
        super(message);
        this.code    = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        // Shows only code and displayMessage; the message passed to Exception is left out.
        return "ApiException{" + "code='" + code + '\'' + ", displayMessage='" + displayMessage + '\'' + '}';
    }
}
