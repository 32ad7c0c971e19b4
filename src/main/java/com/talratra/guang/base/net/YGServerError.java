/*
 * Lets a server-reported failure travel through Volley's error path, as a numeric code plus its
 * own message.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** The server answered with a failure code and message. */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored field, so it is null until setMessage is called, whatever the superclass
     * holds.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
