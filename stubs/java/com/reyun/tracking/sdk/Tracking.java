package com.reyun.tracking.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tracking SDK, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class Tracking {
    public static final List<String> received = new ArrayList<>();

    private Tracking() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub Tracking] " + call);
    }

    public static void setEvent(String event) {
        // Only logged; Reyun's SDK reports the event.
        record("setEvent " + event);
    }
}
