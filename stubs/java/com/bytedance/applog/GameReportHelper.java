package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the points SDK's purchase report, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class GameReportHelper {
    public static final List<String> received = new ArrayList<>();

    private GameReportHelper() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub GameReportHelper] " + call);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean isSuccess, int amount) {
        record("onEventPurchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " "
                + isSuccess + " " + amount);
    }
}
