package com.ec.union.ad.sdk.common;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Milliseconds since boot, as text.
     */
    public static String getRunTime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    public static String getCurrentUtcTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * True when both times fall on the same calendar day of the default time zone.
     */
    public static boolean inSameDay(long u1, long u2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(u1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(u2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
