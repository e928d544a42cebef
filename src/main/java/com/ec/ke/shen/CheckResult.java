package com.ec.ke.shen;

/**
 * What a verify task reports: one of the ConfigKeys result codes and a short message.
 */
public class CheckResult {
    private final int code;
    private final String msg;

    /**
     * The code should be one of the ConfigKeys result codes.
     */
    public CheckResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
