package com.bytedance.applog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the points SDK's log, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class AppLog {
    /**
     * The real AppLog reports the event; this stub only records it and prints it.
     */
    public static final List<String> received = new ArrayList<>();

    private AppLog() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub AppLog] " + call);
    }

    public static void onEventV3(String event, JSONObject params) {
        record("onEventV3 " + event + " " + params);
    }
}
