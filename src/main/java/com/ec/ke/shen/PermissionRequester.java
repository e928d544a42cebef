/*
 * Checks, without prompting the user, that both network permissions are held, and reports the
 * outcome once through the callback.
 */
package com.ec.ke.shen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Ads need network access: INTERNET and ACCESS_NETWORK_STATE, granted when the app is installed.
 */
public class PermissionRequester {
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

    public interface PermissionCallback {
        void onPermissionReqSuccess();

        void onPermissionReqFail();
    }

    public static void request(Activity activity, PermissionCallback callback) {
        for (String permission : PERMISSIONS) {
            // Stops at the first permission not granted, so onPermissionReqFail fires at most once
            // and success comes only when both are held.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionReqFail();
                return;
            }
        }
        callback.onPermissionReqSuccess();
    }
}
