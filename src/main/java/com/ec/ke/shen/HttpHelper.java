/*
 * Performs blocking HTTP GET and POST with HttpURLConnection and returns the status code with the
 * body text. get and post share one request method, where a null body selects GET. Failures do not
 * throw; they become code -1.
 */
package com.ec.ke.shen;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP on the calling thread, UTF-8 both ways.
 */
public class HttpHelper {
    /**
     * Used for both the connect and the read timeout. A slow server can hold the caller up to 15 s
     * to connect, plus up to 15 s of silence between reads.
     */
    private static final int TIMEOUT_MS = 15000;

    public static HttpResult get(Context context, String url) {
        return request(url, null, TIMEOUT_MS, TIMEOUT_MS);
    }

    public static HttpResult post(Context context, String url, String body) {
        return request(url, body, TIMEOUT_MS, TIMEOUT_MS);
    }

    /**
     * GET when body is null, else POST of the body as JSON. Code -1 when no answer came.
     */
    static HttpResult request(String url, String body, int connectTimeoutMs, int readTimeoutMs) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            if (body != null) {
                conn.setRequestMethod("POST");
                // setDoOutput must come before getOutputStream. The stream is closed before
                // getResponseCode so the whole body is sent first.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // For statuses of 400 and above getInputStream would throw, so the body comes from the
            // error stream and callers see the server's error text.
            return new HttpResult(code, read(code >= 400 ? conn.getErrorStream() : conn.getInputStream()));
        } catch (Exception e) {
            // Any failure, from a malformed URL to a timeout, is logged and becomes code -1 with a
            // null body.
            Logger.log("http fail: " + url + " " + e);
            return new HttpResult(-1, null);
        } finally {
            // disconnect runs on every path, after a failure too, releasing the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws Exception {
        // getErrorStream can return null, for example when the error answer has no body, and that
        // gives a null body.
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            AssetsUtil.copy(input, out);
            return out.toString("UTF-8");
        }
    }
}
