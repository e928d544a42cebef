/*
 * Holds one shared instance that reads the splash timeout from the application's meta-data through
 * Ut.
 */
package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

public class AdConfigManager {
    private static final String SPLASH_TIMEOUT_KEY = "ec_splash_timeout";
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The meta-data ec_splash_timeout in ms; 0 when absent or not a number.
     */
    public int getSplashTimeoutMs(Context context) {
        try {
            // The default text "0" makes absent meta-data parse to 0, while a non-numeric value
            // such as "3s" throws and lands in the catch.
            return Integer.parseInt(Ut.getMetaDataFromApplication(context, SPLASH_TIMEOUT_KEY, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
