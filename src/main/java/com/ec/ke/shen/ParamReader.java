/*
 * Reads the scene preference files that EventRecorder writes, returning the stored string or
 * parsing it as a number.
 */
package com.ec.ke.shen;

import android.content.Context;

/**
 * Reads what EventRecorder kept for a scene; a missing or unparsable value gives the default.
 */
public class ParamReader {
    public static String getString(Context context, String sceneId, String key, String defVal, int keepUpdate) {
        return context.getSharedPreferences(EventRecorder.FILE_PREFIX + sceneId, Context.MODE_PRIVATE)
                .getString(key, defVal);
    }

    public static long getLong(Context context, String sceneId, String key, long defVal, int keepUpdate) {
        try {
            // A missing key gives null here, and parseLong(null) throws NumberFormatException, so
            // that also falls to defVal. A stored "12a" does the same.
            return Long.parseLong(getString(context, sceneId, key, null, keepUpdate));
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    public static int getInt(Context context, String sceneId, String key, int defVal, int keepUpdate) {
        try {
            // Works like getLong. A value beyond int range, such as 3000000000, also throws and
            // gives defVal.
            return Integer.parseInt(getString(context, sceneId, key, null, keepUpdate));
        } catch (NumberFormatException e) {
            return defVal;
        }
    }
}
