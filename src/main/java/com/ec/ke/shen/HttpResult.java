package com.ec.ke.shen;

/**
 * An HTTP answer: its status and body text. The code is -1 when no answer came.
 */
public class HttpResult {
    private final int code;
    private final String body;

    public HttpResult(int code, String body) {
        // The body may be null when the answer had none.
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
