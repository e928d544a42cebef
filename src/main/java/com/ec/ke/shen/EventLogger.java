package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.common.StringUtil;

/**
 * 事件上报工具，各类型的数据统一转成字符串后上报<br/>
 */
public class EventLogger {

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportInt(Context context, String type, String tag, int value, int lv) {
        // The int is turned into its decimal text, for example 42 becomes "42". The level is
        // likewise turned into a string before recording, so 3 is recorded as "3".
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportDouble(Context context, String type, String tag, double value,
                                    int lv) {
        // Double.toString formatting applies, so 1.0 is reported as "1.0" and very large values
        // use exponent form, such as "1.0E10".
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportString(Context context, String type, String tag, String value,
                                    int lv) {
        reportRaw(context, type, tag, value, lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportBoolean(Context context, String type, String tag, boolean value,
                                     int lv) {
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportFloat(Context context, String type, String tag, float value, int lv) {
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportChar(Context context, String type, String tag, char value, int lv) {
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param value   数据
     * @param lv      级别
     */
    public static void reportLong(Context context, String type, String tag, long value, int lv) {
        reportRaw(context, type, tag, String.valueOf(value), lv);
    }

    /**
     * 上报接口，数据固定为 "--"
     *
     * @param context 上下文
     * @param type    事件类型
     * @param tag     事件标签
     * @param lv      级别
     */
    public static void reportWithoutValue(Context context, String type, String tag, int lv) {
        // The fixed value "--" lets events that carry no data pass the null-value check in
        // reportRaw.
        reportRaw(context, type, tag, "--", lv);
    }

    /**
     * 内部上报接口
     */
    private static synchronized void reportRaw(Context context, String type, String tag,
                                               String value, int lv) {
        // Events without a context, type or tag, or with a null value, are dropped silently and
        // nothing is recorded. Every typed overload funnels into this one check.
        if (null == context || StringUtil.isEmpty(type) || StringUtil.isEmpty(tag) || null == value) {
            return;
        }

        // Recording failures are swallowed so that event reporting can never throw into the
        // caller. The method is synchronized, so concurrent reports reach the recorder one at a
        // time.
        try {
            EventRecorder.record(context, type, tag, value, "" + lv);
        } catch (Exception ignore) {
        }
    }

}
