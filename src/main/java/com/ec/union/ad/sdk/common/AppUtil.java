/*
 * Reads facts about the running app from ApplicationInfo, PackageManager and ActivityManager.
 * Lookups that can throw catch the exception, print it and return null. getPackageInfo backs both
 * version getters.
 */
package com.ec.union.ad.sdk.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.File;
import java.nio.file.Files;

/**
 * Facts about the running app. The string getters give null when the lookup fails.
 */
public class AppUtil {
    public static boolean isSystemApp(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static String getCurProcessName(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Picks the entry whose pid is this process; the result is null when nothing
                // matches or the list is unavailable.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static int getResourceId(Context ctx, String name, String type, String packageName) {
        // Returns 0 when no resource has that name and type.
        return ctx.getResources().getIdentifier(name, type, packageName);
    }

    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed, as the lowercase hex MD5 of its
            // encoded bytes.
            return Md5Util.getMd5(info.signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppMd5(Context ctx) {
        try {
            // Reads the whole installed APK into memory at once to hash it, so time and memory
            // grow with the file's size.
            return Md5Util.getMd5(Files.readAllBytes(new File(ctx.getApplicationInfo().sourceDir).toPath()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppName(Context ctx) {
        // String.valueOf turns a null label into the text "null" rather than returning null.
        return String.valueOf(ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()));
    }

    public static String getAppVersionName(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        return info == null ? null : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static String getAppVersionCode(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        // A versionCode of 12 becomes "12".
        return info == null ? null : String.valueOf(info.versionCode);
    }

    public static String getAppInstallDir(Context ctx) {
        // The parent of sourceDir, which is the directory that holds the APK file.
        return new File(ctx.getApplicationInfo().sourceDir).getParent();
    }

    private static PackageInfo getPackageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
