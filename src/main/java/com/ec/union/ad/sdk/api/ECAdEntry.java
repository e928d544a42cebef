/*
 * A public entry point that passes permission requests straight to PermissionRequester.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;

import com.ec.ke.shen.PermissionRequester;

public class ECAdEntry {
    public static void requestPermission(Activity activity, PermissionRequester.PermissionCallback callback) {
        PermissionRequester.request(activity, callback);
    }
}
