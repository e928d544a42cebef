package com.ec.union.ad.sdk.common;

import android.util.Log;

/**
 * The SDK's one log tag; debug lines are written only in debug mode.
 */
public class LogUtil {
    private static final String TAG = "ECSDK";
    /**
     * Off until setDebugMode(true). Error and info lines ignore it.
     */
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void logE(String msg) {
        // String.valueOf logs "null" for a null message instead of throwing.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logD(String msg) {
        if (debugMode) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
