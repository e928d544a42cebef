/*
 * Deletes one key from a scene's preference file, the same file EventRecorder writes. apply saves
 * asynchronously.
 */
package com.ec.ke.shen;

import android.content.Context;

public class ParamRemover {
    public static void remove(Context context, String sceneId, String key) {
        context.getSharedPreferences(EventRecorder.FILE_PREFIX + sceneId, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
