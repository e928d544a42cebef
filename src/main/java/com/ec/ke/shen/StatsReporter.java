/*
 * Forwards custom events and level progress to a statistics SDK through Ut.invokeStaticMethod,
 * naming classes and methods as strings so the SDK is needed only at run time. Plain events go to
 * the agent class with the Context first. Level calls go to the game agent and take only the level
 * name.
 */
package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

import java.util.Map;

/**
 * Forwards events to the statistics SDK when it is present; nothing happens when it is absent.
 */
public class StatsReporter {
    private static final String AGENT = "com.umeng.analytics.MobclickAgent";
    private static final String GAME_AGENT = "com.umeng.analytics.game.UMGameAgent";

    public static void onEvent(Context context, String eventID) {
        Ut.invokeStaticMethod((ClassLoader) null, AGENT, "onEvent", new Class<?>[]{Context.class, String.class}, context, eventID);
    }

    public static void onEventObject(Context context, String eventID, Map map) {
        Ut.invokeStaticMethod((ClassLoader) null, AGENT, "onEventObject",
                new Class<?>[]{Context.class, String.class, Map.class}, context, eventID, map);
    }

    /**
     * du is matched to int.class, so the lookup finds only a target method that declares a
     * primitive int there.
     */
    public static void onEventValue(Context context, String eventID, Map map, int du) {
        Ut.invokeStaticMethod((ClassLoader) null, AGENT, "onEventValue",
                new Class<?>[]{Context.class, String.class, Map.class, int.class}, context, eventID, map, du);
    }

    public static void startLevel(String level) {
        Ut.invokeStaticMethod((ClassLoader) null, GAME_AGENT, "startLevel", new Class<?>[]{String.class}, level);
    }

    public static void finishLevel(String level) {
        Ut.invokeStaticMethod((ClassLoader) null, GAME_AGENT, "finishLevel", new Class<?>[]{String.class}, level);
    }

    public static void failLevel(String level) {
        Ut.invokeStaticMethod((ClassLoader) null, GAME_AGENT, "failLevel", new Class<?>[]{String.class}, level);
    }
}
