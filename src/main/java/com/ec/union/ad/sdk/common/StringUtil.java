package com.ec.union.ad.sdk.common;

public class StringUtil {
    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as not empty.
        return str == null || str.length() == 0;
    }
}
