package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the statistics SDK's agent, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class MobclickAgent {
    public static final List<String> received = new ArrayList<>();

    private MobclickAgent() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub MobclickAgent] " + call);
    }

    public static void onEvent(Context context, String eventID) {
        // Context is ignored here, unlike Umeng's agent.
        record("onEvent " + eventID);
    }

    public static void onEventObject(Context context, String eventID, Map map) {
        record("onEventObject " + eventID + " " + map);
    }

    public static void onEventValue(Context context, String eventID, Map map, int du) {
        record("onEventValue " + eventID + " " + map + " " + du);
    }
}
