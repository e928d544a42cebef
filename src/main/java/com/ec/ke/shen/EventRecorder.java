package com.ec.ke.shen;

import android.content.Context;

/**
 * Keeps the scene parameters: one preferences file per scene id (the event type), the tag as key.
 */
public class EventRecorder {
    static final String FILE_PREFIX = "ec_scene_";

    /**
     * The level is passed along by EventLogger and not needed to store the value.
     */
    public static void record(Context context, String type, String tag, String value, String lv) {
        // apply writes in the background. The file name is shared with ParamReader and
        // ParamRemover through FILE_PREFIX.
        context.getSharedPreferences(FILE_PREFIX + type, Context.MODE_PRIVATE).edit().putString(tag, value).apply();
    }
}
