package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.platform.IECVisualListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one visual click session per ad tag: the tag and whether it is running.
 */
public class VisualManager {
    static final Map<String, Boolean> sessions = new HashMap<>();

    public static synchronized void init(Context context, String appId, JSONObject userConf, String gdtGuid,
                                         IECVisualListener listener) {
        // Keyed by appId, while start and stop take an ad tag. A repeated init resets the entry to
        // not running.
        sessions.put(appId, false);
    }

    /**
     * A tag that was never initialised is ignored.
     */
    public static synchronized void start(String adTag) {
        if (sessions.containsKey(adTag)) {
            sessions.put(adTag, true);
        }
    }

    /**
     * After stop, start does nothing until init adds the key again.
     */
    public static synchronized void stop(String adTag) {
        sessions.remove(adTag);
    }
}
