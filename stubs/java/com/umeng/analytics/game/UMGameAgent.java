package com.umeng.analytics.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics SDK's game agent, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class UMGameAgent {
    public static final List<String> received = new ArrayList<>();

    private UMGameAgent() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub UMGameAgent] " + call);
    }

    public static void startLevel(String level) {
        // Only logged; Umeng reports the level.
        record("startLevel " + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel " + level);
    }

    public static void failLevel(String level) {
        record("failLevel " + level);
    }
}
