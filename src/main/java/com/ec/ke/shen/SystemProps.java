/*
 * Reads a system property by calling SystemProperties.get(String) through reflection. The second
 * overload looks the class up through the context's class loader instead.
 */
package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

/**
 * Reads system properties through android.os.SystemProperties; null when that fails.
 */
public class SystemProps {
    private static final String CLS = "android.os.SystemProperties";

    public static String getProperty(String key) {
        return (String) Ut.invokeStaticMethod((ClassLoader) null, CLS, "get", new Class<?>[]{String.class}, key);
    }

    public static String getProperty(Context context, String key) {
        return (String) Ut.invokeStaticMethod(context.getClassLoader(), CLS, "get", new Class<?>[]{String.class}, key);
    }
}
