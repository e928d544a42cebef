package com.ec.union.ecu.spg.tool;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

public class EPTool {
    private static final String USE_EXIT_BOX_KEY = "ec_use_exit_box";

    /**
     * True when the meta-data ec_use_exit_box is "true".
     */
    public static boolean isUseExitBox(Context context) {
        // equals is case-sensitive, so "TRUE", any other value or a missing key means no exit box.
        return "true".equals(Ut.getMetaDataFromApplication(context, USE_EXIT_BOX_KEY, "false"));
    }

    /**
     * True only when the class itself declares the method; inherited ones do not count.
     */
    public static boolean isMethodExist(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            // Parameter types must match the declaration exactly; a supertype does not find the
            // method.
            cls.getDeclaredMethod(name, parameterTypes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
