/*
 * A static facade of helpers for an ad SDK. Almost every method forwards its arguments unchanged
 * to a helper class for HTTP, scene-scoped parameters, assets, reflection, resource ids, RC4, SHA
 * and MD5, JSON, SQLite entries, logging, app and device info, time, or the visual click manager.
 * The only shared state is the Context stored by setContext, and only the two-argument
 * getResourceId reads it, so setContext must run before that overload or it returns -1. A few
 * methods have logic of their own: the random range that accepts its bounds in either order, the
 * "uk" validity check, landscape detection, and the manifest meta-data read that falls back to a
 * default.
 */
package com.ec.union.ad.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ec.ke.shen.AssetsUtil;
import com.ec.ke.shen.HttpResult;
import com.ec.ke.shen.DbEntry;
import com.ec.ke.shen.DbHelper;
import com.ec.ke.shen.Rc4Util;
import com.ec.ke.shen.ShaUtil;
import com.ec.ke.shen.CodeDecoder;
import com.ec.ke.shen.HttpHelper;
import com.ec.ke.shen.ParamReader;
import com.ec.ke.shen.MultiHttpHelper;
import com.ec.ke.shen.EventLogger;
import com.ec.ke.shen.ParamRemover;
import com.ec.ke.shen.NetworkUtil;
import com.ec.ke.shen.DeviceInfoUtil;
import com.ec.ke.shen.VisualManager;
import com.ec.ke.shen.SqliteOpenHandle;
import com.ec.ke.shen.TableStruct;
import com.ec.ke.shen.EntryHandle;
import com.ec.union.ad.sdk.common.AppUtil;
import com.ec.union.ad.sdk.common.JsonUtil;
import com.ec.union.ad.sdk.common.LogUtil;
import com.ec.union.ad.sdk.common.Md5Util;
import com.ec.union.ad.sdk.common.ReflectUtil;
import com.ec.union.ad.sdk.common.StringUtil;
import com.ec.union.ad.sdk.common.TimeUtil;
import com.ec.union.ad.sdk.platform.IECVisualListener;

import java.io.File;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class Ut {

    public static final String SCENE_ID_KEY = "ec_pul_scene_id";
    public static final String ENTRY_CLS_NAME_KEY = "entry_class_name";
    public static final String MISTOUCH_SWITCH = "ec_pul_mistouch_switch";

    /**
     * Returned by isSystemApp, so callers get the text "true" or "false" rather than a boolean.
     */
    private static String STR_TRUE = "true";
    private static String STR_FALSE = "false";
    /**
     * Marker that isValidate treats as invalid, compared case-insensitively after trimming.
     */
    public static final String UNKNOWN = "uk";
    /**
     * Process-wide context held in a static field for the life of the class; it is read only by
     * getResourceId(String, String).
     */
    private static Context mApplication;


    /**
     * Stores the reference as given, with no null check; passing null makes getResourceId(name,
     * type) return -1 again.
     */
    public static void setContext(Context context) {
        mApplication = context;
    }

    public static Context getContext(){
        return mApplication;
    }

    /**
     * 随机生成一个数,包括minNum和maxNum
     *
     * @param minNum
     * @param maxNum
     * @return
     */
    public static int getRandomInt(int minNum, int maxNum) {
        // A new Random is created on every call; no generator is shared between calls.
        Random random = new Random();
        // The bounds may come in either order and both ends are inclusive. For (3, 7), nextInt(5)
        // + 3 gives 3..7; for (7, 3) the second branch computes the same nextInt(5) + 3. Equal
        // bounds give nextInt(1) = 0, so the bound itself is returned. If the span overflows int,
        // for example Integer.MIN_VALUE to Integer.MAX_VALUE, nextInt receives a non-positive
        // bound and throws IllegalArgumentException.
        if (minNum <= maxNum) {
            return random.nextInt(maxNum - minNum + 1) + minNum;
        }
        return random.nextInt(minNum - maxNum + 1) + maxNum;
    }

    /**
     * Ut does not implement Cloneable, so Object.clone throws CloneNotSupportedException for any
     * instance.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    //-----------------------------------网络层-----------------------    ----------------

    /**
     * DIP 转换成px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, int dpValue) {
        return DeviceInfoUtil.dp2px(context, dpValue);
    }

    /**
     * px 转换成DIP
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, int pxValue) {
        return DeviceInfoUtil.px2dp(context, pxValue);
    }

    /**
     * 发送POST请求
     *
     * @param isMul 为true时使用MultiHttpHelper
     * @return
     */
    public static HttpResult httpPost(Context context, String path, String params, boolean isMul) {
        // isMul only chooses the helper class; the HttpResult from either helper is returned
        // unchanged, and neither path checks connectivity first.
        if (isMul) {
            return MultiHttpHelper.post(context, path, params);
        }
        return HttpHelper.post(context, path, params);

    }

    /**
     * 发送GET请求
     *
     * @param isMul 为true时使用MultiHttpHelper
     * @return
     */
    public static HttpResult httpGet(Context context, String path, boolean isMul) {
        if (isMul) {
            return MultiHttpHelper.get(context, path);
        }
        return HttpHelper.get(context, path);
    }

    /**
     * 是否有网络连接
     *
     * @param context
     * @return
     */
    public static boolean isNetConnect(Context context) {
        return NetworkUtil.isNetConnected(context);
    }

    /**
     * @param context
     * @param scenceId 场景id
     * @param key
     * @param defVal
     * @param keepUpdate
     * @return
     */
    public static String getStringParam(Context context, String scenceId, String key, String defVal, int keepUpdate) {
        // The default and keepUpdate are passed straight to ParamReader; what keepUpdate controls
        // is decided there, not here.
        return ParamReader.getString(context, scenceId, key, defVal, keepUpdate);
    }

    public static long getLongParam(Context context, String scenceId, String key, long defVal, int keepUpdate) {
        return ParamReader.getLong(context, scenceId, key, defVal, keepUpdate);
    }

    public static int getIntParam(Context context, String scenceId, String key, int defVal, int keepUpdate) {
        return ParamReader.getInt(context, scenceId, key, defVal, keepUpdate);
    }

    /**
     * @param context
     * @param scenceId 场景id
     * @param key
     * @param val
     * @param keepUpdate
     */
    public static void setStringParam(Context context, String scenceId, String key, String val, int keepUpdate) {
        // The setters go through EventLogger's report methods, not through ParamReader, so whether
        // a value set here can be read back by the getters depends on how those two helpers share
        // storage.
        EventLogger.reportString(context, scenceId, key, val, keepUpdate);
    }

    public static void setLongParam(Context context, String scenceId, String key, long val, int keepUpdate) {
        EventLogger.reportLong(context, scenceId, key, val, keepUpdate);
    }

    public static void setIntParam(Context context, String scenceId, String key, int val, int keepUpdate) {
        EventLogger.reportInt(context, scenceId, key, val, keepUpdate);
    }

    /**
     * 删除指定数据
     *
     * @param context
     * @param scenceId
     * @param key
     */
    public static void remove(Context context, String scenceId, String key) {
        // A null context, an empty scene id or an empty key returns silently without calling
        // ParamRemover.
        if (context == null || StringUtil.isEmpty(scenceId) || StringUtil.isEmpty(key)) {
            return;
        }

        try {
            ParamRemover.remove(context, scenceId, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStringFromAssets(Context context, String fileName) {
        return AssetsUtil.readString(context, fileName);
    }

    public static void cpAsst(Context context, String fileName, String newPath) {
        // The destination string is wrapped in a File as given; this method does not check the
        // path or create directories.
        AssetsUtil.copyFile(context, fileName, new File(newPath));
    }

    /**
     * 判断字符串是否为空
     *
     * @return
     */
    public static boolean isStringEmpty(String str) {
        return StringUtil.isEmpty(str);
    }


    /**
     * 返回uuid
     *
     * @return
     */
    public static String getUUID() {
        // Stripping the four hyphens from the 36-character UUID form leaves a 32-character
        // hexadecimal string.
        return UUID.randomUUID().toString().replace("-", "");
    }


    public static String isSystemApp(Context ctx) {
        return AppUtil.isSystemApp(ctx) ? Ut.STR_TRUE : Ut.STR_FALSE;
    }


    /**
     * 判断字符串是否有效
     *
     * @param str
     * @return
     */
    public static boolean isValidate(String str) {
        // The emptiness check runs first, so trim is reached only for strings that pass it. For
        // example, " UK " trims to "UK", matches UNKNOWN ignoring case and is invalid, while "ukx"
        // is valid.
        return !isStringEmpty(str) && !UNKNOWN.equalsIgnoreCase(str.trim());
    }

    public static Object newInstance(ClassLoader loader, String cls, Class<?>[] parameterTypes, Object[] parameters) {
        return ReflectUtil.newInstance(loader, cls, parameterTypes, parameters);
    }

    public static Class<?> getCls(ClassLoader loader, String cls) {
        return ReflectUtil.loadClass(loader, cls);
    }

    public static Object invokeStaticMethod(ClassLoader loader, String cls, String mtd, Class<?>[] parameterTypes, Object... parameters) {
        // This overload first resolves the class through getCls with the given loader, then
        // delegates to the Class-based overload, so both the load and the call go through
        // ReflectUtil.
        return invokeStaticMethod(getCls(loader, cls), mtd, parameterTypes, parameters);
    }

    public static Object invokeStaticMethod(Class<?> cls, String mtd, Class<?>[] parameterTypes, Object... parameters) {
        return ReflectUtil.invokeStaticMethod(cls, mtd, parameterTypes, parameters);
    }

    public static Object invokeMethod(ClassLoader loader, Object obj, String cls, String mtd, Class<?>[] parameterTypes, Object... parameters) {
        return ReflectUtil.invokeMethod(loader, obj, cls, mtd, parameterTypes, parameters);
    }

    public static Object getFieldValue(ClassLoader loader, Object obj, String cls, String fieldName) {
        return ReflectUtil.getFieldValue(loader, obj, cls, fieldName);
    }

    public static String getCurProcessName(Context ctx) {
        return AppUtil.getCurProcessName(ctx);
    }

    /**
     * 获取layout的id
     *
     * @param ctx
     * @param name
     * @return
     */
    public static int getLayoutId(Context ctx, String name) {
        // Each typed getter below passes a fixed Android resource type name to getResourceId(ctx,
        // name, type), which looks the name up in ctx's own package.
        return getResourceId(ctx, name, "layout");
    }

    /**
     * 获取string的id
     *
     * @param ctx
     * @param name
     * @return
     */
    public static int getStringId(Context ctx, String name) {
        return getResourceId(ctx, name, "string");
    }

    /**
     * 获取drawable的id
     *
     * @param ctx
     * @param name
     * @return
     */
    public static int getDrawableId(Context ctx, String name) {
        return getResourceId(ctx, name, "drawable");
    }

    /**
     * 获取mipmap的id
     *
     * @param ctx
     * @param name
     * @return
     */
    public static int getMipmapId(Context ctx, String name) {
        return getResourceId(ctx, name, "mipmap");
    }

    public static int getStyleId(Context ctx, String name) {
        return getResourceId(ctx, name, "style");
    }

    public static int getId(Context ctx, String name) {
        return getResourceId(ctx, name, "id");
    }

    public static int getColorId(Context ctx, String name) {
        return getResourceId(ctx, name, "color");
    }

    public static int getDimenId(Context ctx, String name) {
        return getResourceId(ctx, name, "dimen");
    }

    public static int getAnimId(Context ctx, String name) {
        return getResourceId(ctx, name, "anim");
    }

    public static int getBoolId(Context ctx, String name) {
        return getResourceId(ctx, name, "bool");
    }

    public static int getMenuId(Context ctx, String name) {
        return getResourceId(ctx, name, "menu");
    }

    public static int getXmlId(Context ctx, String name) {
        return getResourceId(ctx, name, "xml");
    }

    public static int getRawId(Context ctx, String name) {
        return getResourceId(ctx, name, "raw");
    }

    public static int getIntegerId(Context ctx, String name) {
        return getResourceId(ctx, name, "integer");
    }

    public static int getAttrId(Context ctx, String name) {
        return getResourceId(ctx, name, "attr");
    }

    public static int getPluralsId(Context ctx, String name) {
        return getResourceId(ctx, name, "plurals");
    }

    /**
     * This overload uses the context stored by setContext and returns -1 until one has been set.
     */
    public static int getResourceId(String name, String type) {
        if(mApplication == null){
            return -1;
        }
        return getResourceId(mApplication,name, type);
    }

    public static int getResourceId(Context ctx, String name, String type) {
        // A null context returns -1 without any lookup; callers should check for this value.
        if(ctx == null){
            return -1;
        }
        // The package defaults to the caller's own package; use the four-argument overload to
        // resolve names in another package.
        String packageName = ctx.getPackageName();
        return getResourceId(ctx, name, type, packageName);
    }

    public static int getResourceId(Context ctx, String name, String type, String packageName) {
        return AppUtil.getResourceId(ctx, name, type, packageName);
    }

    //加解密
    public static String decry_RC4_string(String data) {
        // String in, string out; how the RC4 key and the text encoding are chosen lies inside
        // Rc4Util.
        return Rc4Util.decryptString(data);
    }

    public static String encry_RC4_string(String data) {
        return Rc4Util.encryptString(data);
    }

    public static String getSHA(String str) {
        return ShaUtil.getSha(str);
    }

    public static String toJson(Object obj){
        return JsonUtil.toJson(obj);
    }

    public static<T> T toBean(String json, Class<T> cls){
        return JsonUtil.toBean(json, cls);
    }

    public static void setSqliteOpenHandle(Context context, String baseName, int version, SqliteOpenHandle handle) {
        // Registers the open handle for a database identified by baseName and version; the entry
        // methods below name their database by the same baseName.
        DbHelper.setOpenHandle(context, baseName, version, handle);
    }

    /**
     * The primary keys and TableStruct describe the table layout, and the EntryHandle is typed to
     * the DbEntry subtype being stored.
     */
    public static <T extends DbEntry> long addEntry(Context context, String baseName, String tableName,
                                              String[] primaryKeys, TableStruct tableStruct, ContentValues data, EntryHandle<T> handle) {
        return DbHelper.addEntry(context, baseName, tableName, primaryKeys, tableStruct, data, handle);
    }

    public static <T extends DbEntry> T getEntry(Context context, String baseName, String tabName, String[] primaryKeyValues, EntryHandle<T> handle) {
        return DbHelper.getEntry(context, baseName, tabName, primaryKeyValues, handle);
    }

    /**
     * Unlike getEntry, this method takes primaryKeyValues before the table name, so positional
     * arguments must follow this order.
     */
    public static <T extends DbEntry> SparseArray<T> getEntries(Context context, String baseName, String[] primaryKeyValues, String tabName, String[] columns, TableStruct tableStruct, EntryHandle<T> handle) {
        return DbHelper.getEntries(context, baseName, primaryKeyValues, tabName, columns, tableStruct, handle);
    }

    public static int updateEntry(Context context, String baseName, String tabName, String[] primaryKeyValues, ContentValues cv) {
        return DbHelper.updateEntry(context, baseName, tabName, primaryKeyValues, cv);
    }

    /**
     * deleteEntry removes one row matched by its primary key values, while deleteEntries takes
     * only baseName and works on the whole database.
     */
    public static boolean deleteEntry(Context context, String baseName, String tabName, String[] primaryKeyValues) {
        return DbHelper.deleteEntry(context, baseName, tabName, primaryKeyValues);
    }

    public static boolean deleteEntries(Context context, String baseName) {
        return DbHelper.deleteEntries(context, baseName);
    }

    /**
     * 错误日志
     *
     * @param contents
     */
    public static void logE(String contents) {
        LogUtil.logE(contents);
    }

    /**
     * 调试日志
     *
     * @param contents
     */
    public static void logD(String contents) {
        LogUtil.logD(contents);
    }

    /**
     * 一般日志
     *
     * @param contents
     */
    public static void logI(String contents) {
        LogUtil.logI(contents);
    }

    public static void setDebugMode(boolean debug) {
        // The debug flag lives in LogUtil, so it affects logD, logI and logE calls made through
        // this class.
        LogUtil.setDebugMode(debug);
    }

    /**
     * 获取签名的md5
     *
     * @param ctx
     * @return
     */
    public static String getSignatureMd5(Context ctx){
        return AppUtil.getSignatureMd5(ctx);
    }

    /**
     * 获取软件本身md5
     *
     * @param ctx
     * @return
     */
    public static String getAppMd5(Context ctx){
        return AppUtil.getAppMd5(ctx);
    }

    public static String getAppName(Context ctx){
        return AppUtil.getAppName(ctx);
    }

    public static String getAppVersionName(Context ctx){
        return AppUtil.getAppVersionName(ctx);
    }

    public static String getAppVersionCode(Context ctx){
        return AppUtil.getAppVersionCode(ctx);
    }

    /**
     * 获取应用安装目录
     *
     * @param ctx
     * @return
     */
    public static String getAppInstallDir(Context ctx){
        return AppUtil.getAppInstallDir(ctx);
    }

    public static String getMD5String(String str){
        // The Md5Util digest of the input string, unlike getAppMd5, which is computed for the
        // installed app.
        return Md5Util.getMd5String(str);
    }

    //------------------------------Device 相关的方法 -------------------------------------

    public static String getCountry(){
        return DeviceInfoUtil.getCountry();
    }

    public static String getBrand(){
        return DeviceInfoUtil.getBrand();
    }

    public static String getAndroidID(Context context){
        return DeviceInfoUtil.getAndroidId(context);
    }

    public static String getPlatform(){
        return DeviceInfoUtil.getBoardPlatform();
    }

    public static String getHardware(){
        return DeviceInfoUtil.getHardware();
    }

    public static String getLanguage(){
        return DeviceInfoUtil.getLanguage();
    }

    public static String getTimeZone(){
        return DeviceInfoUtil.getTimeZone();
    }

    /**
     * The location and memory getters return Strings, so any numeric parsing is left to callers.
     */
    public static String getLatitude(Context context){return DeviceInfoUtil.getLatitude(context);}

    public static String getLongitude(Context context){return DeviceInfoUtil.getLongitude(context);}

    public static String getAvailMemory(Context context){return DeviceInfoUtil.getAvailMemory(context);}

    public static String getTotalMemory(Context context){return DeviceInfoUtil.getTotalMemory(context);}

    public static String getWifiName(Context context){
        return DeviceInfoUtil.getWifiSsid(context);
    }

    public static String getWifiMac(Context context){
        return DeviceInfoUtil.getWifiMacAddress(context);
    }

    /**
     * This returns the same value as getWifiMac; both call DeviceInfoUtil.getWifiMacAddress.
     */
    public static String getWifiPhMac(Context context){
        return DeviceInfoUtil.getWifiMacAddress(context);
    }

    public static String getWifiPhIp(Context context){
        // The Wi-Fi IP comes back as a String from DeviceInfoUtil, as do the other network getters
        // here.
        return DeviceInfoUtil.getWifiIp(context);
    }
    public static String getSystemVersionId(){
        return DeviceInfoUtil.getBuildId();
    }

    public static String getRomIdName(){return DeviceInfoUtil.getBuildDisplay();}

    public static String getModel(){return DeviceInfoUtil.getModel();}

    public static String getAndroidVersion(){return DeviceInfoUtil.getOsVersion();}

    /**
     * The value is whatever DeviceInfoUtil.getDeviceId returns for this context.
     */
    public static String getImei(Context context){return DeviceInfoUtil.getDeviceId(context);}
    public static String getAndroidLevel(){return DeviceInfoUtil.getSdkVersion();}

    public static String getManufacturer(){return DeviceInfoUtil.getManufacturer();}

    public static String getCpuAbi(){return DeviceInfoUtil.getCpuAbi();}

    /**
     * Density is returned as a String from getDensityDpi, not as a number.
     */
    public static String getDeviceDesity(Context ctx){return DeviceInfoUtil.getDensityDpi(ctx);}

    public static String getOrientation(Context ctx){return DeviceInfoUtil.getOrientation(ctx);}

    public static String getProduct(){return DeviceInfoUtil.getProduct();}

    public static String getScreenSize(Context ctx){return DeviceInfoUtil.getResolution(ctx);}

    public static String getPhRunTime(){
        // The run-time and UTC time values are Strings formatted by TimeUtil.
        return TimeUtil.getRunTime();
    }

    public static String getCurrentUtcTime(){
        return TimeUtil.getCurrentUtcTime();
    }

    /**
     * 比较两个u1、u2的时间是否是同一天24h
     * @param u1
     * @param u2
     * @return
     */
    public static boolean inSameDay(long u1, long u2){
        return TimeUtil.inSameDay(u1,u2);
    }

    public static String deCode(String src){
        // Decoding is done entirely by CodeDecoder.decode; this method adds no checks of its own.
        return CodeDecoder.decode(src);
    }

    //------------------------------------------视图化点击相关---------------------------------------------------

    public static void initVisual(Context context, String appId, JSONObject userConf, String gdtGuid, IECVisualListener listener){
        // Passes the app id, user configuration, guid and listener straight to VisualManager.init;
        // startVisual and stopVisual then refer to individual ads by their adTag string.
        VisualManager.init(context, appId, userConf, gdtGuid, listener);
    }

    public static void startVisual(String adTag) {
        VisualManager.start(adTag);
    }

    public static void stopVisual(String adTag) {
        VisualManager.stop(adTag);
    }

    public static boolean isScreenOriatationLandscape(Context ctx) {
        // ctx is dereferenced with no null check, unlike the resource getters. Only
        // ORIENTATION_LANDSCAPE counts, so portrait or undefined orientation returns false.
        return ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 从返回的data中获取每一项 metaData信息
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultVal) {
        // The result starts as the default, so a missing key or a failure in the lookup both
        // return defaultVal.
        String resultStr = defaultVal;
        if (context == null || TextUtils.isEmpty(key)) {
            return defaultVal;
        }
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled; without the flag
            // the Bundle is null.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // When the application declares no meta-data the Bundle is null, and the resulting
                // NullPointerException lands in the catch below, so the default is returned.
                Object resultObj = appInfo.metaData.get(key);
                if(resultObj != null){
                    if(resultObj instanceof  String){
                        resultStr = (String) resultObj;
                    }else{
                        // Non-String values such as Integer or Boolean are turned into text; for
                        // example, an integer value 123 becomes "123".
                        resultStr = String.valueOf(resultObj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // resultStr is still the default here, so the log shows the value the method will
            // return.
            LogUtil.logI("ut get metadata fail. key="+key+", value="+resultStr);
        }
        return resultStr;
    }


}
