/*
 * Collects device, display, locale, memory, network and location details as strings for reporting,
 * plus dp/px conversion helpers. Almost every getter passes its raw value through orUnknown, so
 * callers get "uk" instead of an empty result, while the chipset checks return false instead. The
 * platform checks read system properties through SystemProps, and isSpreadtrum and isQualcomm
 * build on getRilImpl and getHardware. Only some methods guard against a null Context, so dp2px,
 * px2dp and getAvailMemory throw when given one.
 */
package com.ec.ke.shen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ec.union.ad.sdk.common.ExtraInfoUtil;
import com.ec.union.ad.sdk.common.StringUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 标准设备信息工具类
 * 用于获取标准化的设备信息
 */
public final class DeviceInfoUtil {

    /**
     * 判断是否为联发科平台（通过系统属性ro.mediatek.platform）
     *
     * @param context Context
     * @return 是否为联发科平台
     */
    public static boolean isMediaTekPlatform(Context context) {
        // Stays false when the property is missing or SystemProps throws, since the catch below
        // swallows any exception.
        boolean ret = false;
        if (context == null)
            return false;

        try {
            String value = SystemProps.getProperty(context, PROP_MEDIATEK_PLATFORM);
            if (null != value) {
                // Only an exact "MT" or "mt" prefix counts, so a value like "MT6765" matches while
                // "Mt6765" does not.
                if (value.startsWith("MT") || value.startsWith("mt")) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            // No handling, return the default value.
        }
        return ret;
    }

    /**
     * 判断是否为展锐平台（通过系统属性gsm.version.ril-impl与ro.hardware）
     *
     * @param context Context
     * @return 是否为展锐平台
     */
    @SuppressLint("DefaultLocale")
    public static boolean isSpreadtrum(Context context) {
        boolean ret = false;

        if (context == null)
            return ret;

        try {
            // Both helpers go through orUnknown, so these strings hold a value and toLowerCase has
            // something to work on; a missing property becomes "uk", which passes neither test
            // below.
            String ril = getRilImpl();
            String hardware = getHardware();
            String rilImpl = ril.toLowerCase();
            String hw = hardware.toLowerCase();
            // Both conditions must hold: the RIL string contains "android" and the hardware name
            // contains "sc" or "sp" anywhere, so "android reference-ril" with "sp9863a" gives
            // true.
            if (-1 != rilImpl.indexOf("android")) {
                if (-1 != hw.indexOf("sc") || -1 != hw.indexOf("sp")) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            // No handling, return the default value.
        }

        return ret;
    }

    /**
     * 判断是否为高通平台（通过ro.hardware）
     *
     * @param context Context
     * @return 是否为高通平台
     */
    @SuppressLint("DefaultLocale")
    public static boolean isQualcomm(Context context) {
        boolean ret = false;

        if (context == null)
            return ret;

        try {
            String hardware = getHardware();
            if (!StringUtil.isEmpty(hardware)) {
                String pattern = "qcom";
                // The match is a case-insensitive substring, so "qcom" and "QCOM" both match, and
                // the "uk" fallback never does.
                if (-1 != hardware.toLowerCase().indexOf(pattern)) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            // No handling, return the default value.
        }
        return ret;
    }

    /**
     * 获取Android ID
     *
     * @param context Context
     * @return Android ID，如果获取不到则返回"uk"
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        // A null context skips the fallback as well, so this method returns null rather than "uk"
        // in that case.
        if (null != context) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            androidId = orUnknown(androidId);
        }

        return androidId;
    }


    /**
     * 获取gsm.version.ril-impl
     *
     * @return gsm.version.ril-impl
     */
    public static String getRilImpl() {
        return orUnknown(SystemProps.getProperty(PROP_RIL_IMPL));
    }

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     *
     * @param context Context
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds positive results to the nearest whole pixel: 10
        // dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机分辨率从 px 的单位 转成为 dp
     *
     * @param context Context
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The guard avoids dividing by a zero density and returns the pixel value unchanged
        // instead. For example, 28 px at density 2.75 is 10.18 + 0.5, which is cast to 10 dp.
        if (scale > 0) {
            return (int) (pxValue / scale + 0.5f);
        } else {
            return pxValue;
        }
    }

    /**
     * 获取分辨率
     *
     * @param context Context
     * @return 分辨率字符串，如"1920X1080"
     */
    public static String getResolution(Context context) {
        String str = null;
        if (null != context) {
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            if (null != display) {
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // Width comes first, joined by an upper-case X, as in "1080X2340"; a null display
                // leaves str null and yields "uk".
                str = dm.widthPixels + "X"
                        + dm.heightPixels;
            }
        }
        return orUnknown(str);
    }

    /**
     * 获取像素密度(DPI)
     *
     * @param context Context
     * @return DPI值
     */
    public static String getDensityDpi(Context context) {
        String str = null;
        if (null != context) {
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            if (null != display) {
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // densityDpi is an int such as 480, turned into its decimal string.
                str = String.valueOf(dm.densityDpi);
            }
        }
        return orUnknown(str);
    }

    /**
     * 获取屏幕方向
     *
     * @param context Context
     * @return 屏幕方向，"h"表示横向，"v"表示纵向
     */
    public static String getOrientation(Context context) {
        String orientation = null;
        if (null != context) {
            Configuration configuration = context.getResources()
                    .getConfiguration(); // 获取设置的配置信息

            int ori = configuration.orientation;
            // Any orientation other than landscape or portrait, such as undefined, leaves
            // orientation null and yields "uk".
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = VALUE_HORIZONTAL;
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                orientation = VALUE_VERTICAL;
            }
        }

        return orUnknown(orientation);
    }

    /**
     * 获取Wifi Mac地址
     *
     * @param ctx Context
     * @return 始终返回"uk"
     */
    public static String getWifiMacAddress(Context ctx) {
        return orUnknown(null);
    }


    /**
     * 获取SSID
     *
     * @param ctx Context
     * @return 始终返回"uk"
     */
    public static String getWifiSsid(Context ctx) {
        return orUnknown(null);
    }


    /**
     * 获取设备唯一ID
     * 在Android 10及以上版本返回"android10_"加随机UUID
     *
     * @param ctx Context
     * @return 设备ID字符串，如果获取不到则返回"uk"
     */
    public static synchronized String getDeviceId(Context ctx) {
        String deviceId = null;
        // On Android 10 and later a new random UUID is built on every call, so repeated calls
        // return different IDs there; only older versions read the telephony device ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
            deviceId = "android10_" + UUID.randomUUID().toString();

        }else{
            if (null != ctx) {
                TelephonyManager tm = (TelephonyManager) ctx
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Without READ_PHONE_STATE on Android 6 and later the method returns
                            // "uk" at once and skips getDeviceId, which needs that permission.
                            if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return orUnknown(null);
                            }
                        }
                        deviceId = tm.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Covers a null or empty telephony result, a missing TelephonyManager, a null context on
        // older versions and a caught exception.
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = "uk";
        }
        return deviceId;
    }

    /**
     * 获取额外信息
     * 调用ExtraInfoUtil.getExtraInfo()获取设备额外信息
     *
     * @return 设备额外信息字符串
     */
    public static String getExtraInfo() {
        return ExtraInfoUtil.getExtraInfo();
    }


    /**
     * 获取Build ID
     * 调用Build.ID获取构建ID
     *
     * @return Build ID字符串，如果获取不到则返回"uk"
     */
    public static String getBuildId() {
        return orUnknown(Build.ID);
    }

    /**
     * 获取Build Display
     * 调用Build.DISPLAY获取构建Display
     *
     * @return Build Display字符串，如果获取不到则返回"uk"
     */
    public static String getBuildDisplay() {
        return orUnknown(Build.DISPLAY);
    }

    /**
     * 获取设备型号
     * 调用Build.MODEL获取设备型号
     *
     * @return 设备型号字符串，如果获取不到则返回"uk"
     */
    public static String getModel() {
        return orUnknown(Build.MODEL);
    }

    /**
     * 获取操作系统版本
     * 调用Build.VERSION.RELEASE获取操作系统版本
     *
     * @return 操作系统版本字符串，如果获取不到则返回"uk"
     */
    public static String getOsVersion() {
        return orUnknown(Build.VERSION.RELEASE);
    }

    /**
     * 获取SDK版本
     * 调用Build.VERSION.SDK获取SDK版本
     *
     * @return SDK版本字符串，如果获取不到则返回"uk"
     */
    public static String getSdkVersion() {
        return orUnknown(Build.VERSION.SDK);
    }

    /**
     * 获取制造商
     * 调用Build.MANUFACTURER获取制造商
     *
     * @return 制造商字符串，如果获取不到则返回"uk"
     */
    public static String getManufacturer() {
        return orUnknown(Build.MANUFACTURER);
    }

    /**
     * 获取品牌
     * 调用Build.BRAND获取品牌
     *
     * @return 品牌字符串，如果获取不到则返回"uk"
     */
    public static String getBrand() {
        return orUnknown(Build.BRAND);
    }

    /**
     * 获取产品
     * 调用Build.PRODUCT获取产品
     *
     * @return 产品字符串，如果获取不到则返回"uk"
     */
    public static String getProduct() {
        return orUnknown(Build.PRODUCT);
    }

    /**
     * 获取CPU ABI
     * 调用Build.CPU_ABI获取CPU ABI
     *
     * @return CPU ABI字符串，如果获取不到则返回"uk"
     */
    public static String getCpuAbi() {
        return orUnknown(Build.CPU_ABI);
    }

    /**
     * 获取CPU ABI2
     * 调用Build.CPU_ABI2获取CPU ABI2
     *
     * @return CPU ABI2字符串，如果获取不到则返回"uk"
     */
    public static String getCpuAbi2() {
        return orUnknown(Build.CPU_ABI2);
    }

    /**
     * 获取设备
     * 调用Build.DEVICE获取设备
     *
     * @return 设备字符串，如果获取不到则返回"uk"
     */
    public static String getDevice() {
        return orUnknown(Build.DEVICE);
    }

    /**
     * 获取主板
     * 调用Build.BOARD获取主板
     *
     * @return 主板字符串，如果获取不到则返回"uk"
     */
    public static String getBoard() {
        return orUnknown(Build.BOARD);
    }

    /**
     * 获取代号
     * 调用Build.VERSION.CODENAME获取代号
     *
     * @return 代号字符串，如果获取不到则返回"uk"
     */
    public static String getCodename() {
        return orUnknown(Build.VERSION.CODENAME);
    }

    /**
     * 获取Board Platform
     * 调用SystemProps.getProperty获取Board Platform
     *
     * @return Board Platform字符串，如果获取不到则返回"uk"
     */
    public static String getBoardPlatform() {
        return orUnknown(SystemProps.getProperty(PROP_BOARD_PLATFORM));
    }

    /**
     * 获取硬件版本
     * 调用SystemProps.getProperty获取硬件版本
     *
     * @return 硬件版本字符串，如果获取不到则返回"uk"
     */
    public static String getHardware() {
        // Also feeds isSpreadtrum and isQualcomm, so changing this fallback value changes their
        // results.
        return orUnknown(SystemProps.getProperty(PROP_HARDWARE));
    }

    /**
     * 获取地理维度
     * 调用getLastKnownLocation()获取上次已知地理维度
     * @param ctx Context
     * @return 地理维度字符串，如果获取不到则返回"uk"
     */
    public static String getLatitude(Context ctx) {
        Location loc = getLastKnownLocation(ctx);
        // String concatenation formats the double the way Double.toString does, as in "31.2304";
        // with no location the value is null and becomes "uk".
        String ret = null != loc ? "" + loc.getLatitude() : null;
        return orUnknown(ret);
    }

    /**
     * 获取地理经度
     * 调用getLastKnownLocation()获取上次已知地理经度
     * @param ctx Context
     * @return 地理经度字符串，如果获取不到则返回"uk"
     */
    public static String getLongitude(Context ctx) {
        Location loc = getLastKnownLocation(ctx);
        String ret = null != loc ? "" + loc.getLongitude() : null;
        return orUnknown(ret);
    }

    /**
     * 获取上次已知地理位置
     * 调用LocationManager.getLastKnownLocation()获取上次已知地理位置
     * @param ctx Context
     * @return Location
     */
    private static Location getLastKnownLocation(Context ctx) {
        Location ret = null;
        try {
            // A null ctx throws here, and the catch below turns that into a null result.
            LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            if (null == lm) {
                return ret;
            }

            boolean ok = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the fine location permission is checked, so a grant of coarse location
                // alone returns null without asking any provider.
                if (ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return ret;
                }
            }
            // GPS is tried first, and the network provider only when GPS has no cached fix; both
            // calls return the last cached fix and do not request a new one.
            ret = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (ret == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ok = ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED;
                }
                if (ok) {
                    ret = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

    /**
     * 获取语言国家代码
     * 调用Locale.getDefault().getCountry()获取语言国家代码
     * @return String
     */
    public static String getCountry() {
        String str = null;
        try {
            str = Locale.getDefault().getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orUnknown(str);
    }

    /**
     * 获取语言
     * 调用Locale.getDefault().getLanguage()获取语言
     * @return String
     */
    public static String getLanguage() {
        String str = null;
        try {
            str = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orUnknown(str);
    }

    /**
     * 获取时区
     * 调用TimeZone.getDefault().getDisplayName()获取时区
     * @return String
     */
    public static String getTimeZone() {
        String timeZoneId = null;
        try {
            // getDisplayName gives the long name of the default zone in the default locale, such
            // as "Greenwich Mean Time", not a zone ID like "Europe/London".
            timeZoneId = TimeZone.getDefault().getDisplayName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orUnknown(timeZoneId);
    }

    /**
     * 获取可用内存
     * 调用ActivityManager.MemoryInfo.availMem获取可用内存
     * @param context Context
     * @return String
     */
    public static String getAvailMemory(Context context) {
        String memInfo = null;
        // context is not null-checked, so a null context throws here.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        if (null != activityManager) {
            activityManager.getMemoryInfo(outInfo);
            // Integer division turns bytes into whole megabytes and drops the remainder:
            // 3,221,225,472 bytes becomes 3072, reported as "3072MB".
            long val = outInfo.availMem / 1024L / 1024L;
            memInfo = val + "MB";
        }
        return orUnknown(memInfo);
    }

    /**
     * 获取总内存
     * 读取/proc/meminfo首行获取总内存
     * @param context Context
     * @return String
     */
    public static String getTotalMemory(Context context) {
        long total = 0L;
        String path = "/proc/meminfo";
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo looks like "MemTotal:   3862012 kB"; splitting on
            // whitespace puts the kB count at index 1, and dividing by 1024 truncates, so 3862012
            // becomes 3771. Only IOException is caught below, so a missing line or a parse failure
            // propagates to the caller.
            total = Integer.parseInt(bufferedReader.readLine().split("\\s+")[1]) / 1024;

            bufferedReader.close();
        } catch (IOException e) {
            // No handling, report 0.
        }
        // After an IOException total is still 0, so the result is "0MB" rather than "uk".
        return total + "MB";
    }

    /**
     * 获取WifiInfo
     * @param ctx Context
     * @return WifiInfo，获取失败时返回null
     */
    @SuppressWarnings("deprecation")
    private static WifiInfo getWifiInfo(Context ctx) {
        WifiInfo ret = null;
        try {
            // The service is fetched from the application context; any exception is printed and
            // null is returned, which getWifiIp turns into "uk".
            WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wifiMgr)
                ret = wifiMgr.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取Wifi IP地址
     * @param ctx Context
     * @return 点分IPv4地址，获取失败时返回"uk"
     */
    public static String getWifiIp(Context ctx) {
        String ret = null;
        WifiInfo info = getWifiInfo(ctx);
        if (null != info) {
            int ip = info.getIpAddress();
            ret = (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        }
        return orUnknown(ret);
    }

    /**
     * 获取SIM卡序列号
     * @param ctx Context
     * @return 始终返回"uk"
     */
    public static String getSimSerialNumber(Context ctx){
        return orUnknown(null);
    }

    /**
     * 获取SIM卡运营商
     * @param ctx Context
     * @return 始终返回"uk"
     */
    public static String getSimOperator(Context ctx){
        return orUnknown(null);
    }

    /**
     * 获取值，若值为空则返回"uk"
     *
     * @param v 字符串值
     * @return 若值为空，返回"uk"。否则，返回原值
     */
    private static String orUnknown(String v) {
        // The shared fallback for the string getters: whatever StringUtil.isEmpty treats as empty
        // becomes "uk", and any other value passes through unchanged.
        return StringUtil.isEmpty(v) ? "uk" : v;
    }


    /**
     * Codes returned by getOrientation for portrait and landscape.
     */
    private static final String VALUE_VERTICAL = "v";
    private static final String VALUE_HORIZONTAL = "h";

    /**
     * System property names read through SystemProps by the platform checks and by getRilImpl,
     * getBoardPlatform and getHardware.
     */
    private static final String PROP_MEDIATEK_PLATFORM = "ro.mediatek.platform";
    private static final String PROP_RIL_IMPL = "gsm.version.ril-impl";
    private static final String PROP_BOARD_PLATFORM = "ro.board.platform";
    private static final String PROP_HARDWARE = "ro.hardware";

}
