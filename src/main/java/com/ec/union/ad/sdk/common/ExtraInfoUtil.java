package com.ec.union.ad.sdk.common;

import android.os.Build;

public class ExtraInfoUtil {
    /**
     * The build fingerprint, "uk" when empty.
     */
    public static String getExtraInfo() {
        // Never returns null or an empty string.
        return StringUtil.isEmpty(Build.FINGERPRINT) ? "uk" : Build.FINGERPRINT;
    }
}
