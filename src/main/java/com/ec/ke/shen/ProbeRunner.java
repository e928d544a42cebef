/*
 * Requests each URL of one group in order and times every request, as well as the whole run, with
 * the wall clock. execute stops at the first target that fails. Only the total-limit case reports
 * through the callback; any other failure just returns false.
 */
package com.ec.ke.shen;

import android.content.Context;

import java.util.List;

/**
 * Probes one group of targets in turn. The group succeeds when every target answers 200, each
 * within the request timeout; running past the group's total timeout reports CODE_CHECK_LIMIT.
 */
public class ProbeRunner {
    private final int requestTimeout;
    private final int connectTimeout;
    private final int readTimeout;
    /**
     * Milliseconds, counted from the start of execute. It is checked only after each request
     * returns, so a run can go past it by one request's duration.
     */
    private final int totalTimeout;
    private final List<ProbeTarget> group;
    private final ResultCallback callback;

    public ProbeRunner(Context context, int requestTimeout, int connectTimeout, int readTimeout, int totalTimeout,
                       List<ProbeTarget> group, ResultCallback callback) {
        this.requestTimeout = requestTimeout;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
        this.group = group;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public boolean execute() {
        long start = System.currentTimeMillis();
        for (ProbeTarget target : group) {
            long begin = System.currentTimeMillis();
            HttpResult result = HttpHelper.request(target.getUrl(), null, connectTimeout, readTimeout);
            long end = System.currentTimeMillis();
            // The total limit is checked before the response code, so a late target that answered
            // 200 still ends the run as CODE_CHECK_LIMIT.
            if (end - start >= totalTimeout) {
                Logger.log("vs check limit: " + (end - start));
                if (callback != null) {
                    callback.onResult(new CheckResult(ConfigKeys.CODE_CHECK_LIMIT, "check limit"));
                }
                return false;
            }
            if (result.getCode() != 200 || end - begin > requestTimeout) {
                return false;
            }
        }
        // An empty group reaches this line at once and counts as a success.
        return true;
    }
}
