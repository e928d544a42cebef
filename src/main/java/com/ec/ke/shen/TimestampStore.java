/*
 * Stores and reads long timestamps in the private preferences file ec_timestamps, keyed by the key
 * parts joined with "_". apply writes in the background.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.text.TextUtils;

/**
 * Timestamps kept in preferences under the key parts joined with "_"; 0 when absent.
 */
public class TimestampStore {
    private static final String FILE = "ec_timestamps";

    /**
     * The keys {"a","b"} and {"a_b"} both join to "a_b" and so share one entry.
     */
    public static void setTimestamp(Context context, long timestamp, String[] keys) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putLong(TextUtils.join("_", keys), timestamp).apply();
    }

    public static long getTimestamp(Context context, String[] keys) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(TextUtils.join("_", keys), 0L);
    }
}
