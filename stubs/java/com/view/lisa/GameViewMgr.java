package com.view.lisa;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's view manager, which cannot be had here: it keeps what it received in
 * received and writes it to the log.
 */
public final class GameViewMgr {
    public static final List<String> received = new ArrayList<>();

    private GameViewMgr() {
    }

    private static void record(String call) {
        received.add(call);
        System.out.println("[stub GameViewMgr] " + call);
    }

    public static void clickView(int viewId) {
        record("clickView " + viewId);
    }
}
