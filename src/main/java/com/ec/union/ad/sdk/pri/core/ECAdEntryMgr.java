package com.ec.union.ad.sdk.pri.core;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

import java.util.HashMap;
import java.util.Map;

public class ECAdEntryMgr {
    /**
     * The app's package name and version name, sent with each ad request.
     */
    public static Map<String, String> getAppInfo() {
        Map<String, String> appInfo = new HashMap<>();
        Context context = Ut.getContext();
        // Without a context the map is empty, never null.
        if (context != null) {
            appInfo.put("packageName", context.getPackageName());
            appInfo.put("versionName", Ut.getAppVersionName(context));
        }
        return appInfo;
    }

    /**
     * An ad network adapter is available when its Config class loads.
     */
    public static boolean isSdkAvailable(String sdkName) {
        // For example, sdkName "abc" looks for com.ec.union.abc.Config.
        return Ut.getCls(null, "com.ec.union." + sdkName + ".Config") != null;
    }
}
