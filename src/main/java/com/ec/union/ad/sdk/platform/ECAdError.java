/*
 * Holds an ad failure's numeric code and message. For code 3 and msg "timeout", toString gives
 * "ECAdError{code=3, msg=timeout}".
 */
package com.ec.union.ad.sdk.platform;

public class ECAdError {
    private int code;
    private String msg;

    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + code + ", msg=" + msg + '}';
    }
}
