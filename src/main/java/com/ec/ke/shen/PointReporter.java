/*
 * Forwards in-app events and purchase records to a points SDK by naming its classes and methods as
 * strings. Ut.invokeStaticMethod resolves them at run time, so this code compiles and loads
 * without that SDK.
 */
package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;

import org.json.JSONObject;

/**
 * Forwards points and purchases to the points SDK when it is present; nothing happens when it is
 * absent.
 */
public class PointReporter {
    public static void onEventPoint(Context context, String eventID, JSONObject jsonObj) {
        // The Class array has to match onEventV3(String, JSONObject) exactly, because it picks
        // which method gets called.
        Ut.invokeStaticMethod((ClassLoader) null, "com.bytedance.applog.AppLog", "onEventV3",
                new Class<?>[]{String.class, JSONObject.class}, eventID, jsonObj);
    }

    public static void onEventPurchase(Context context, String eventID, String productType, String productName,
                                       String productId, int productAmount, String payChannel, String currency,
                                       boolean success, int money) {
        // The eight values follow the order of the types array; amount, success and money are
        // boxed here and matched against int.class and boolean.class.
        Ut.invokeStaticMethod((ClassLoader) null, "com.bytedance.applog.GameReportHelper", "onEventPurchase",
                new Class<?>[]{String.class, String.class, String.class, int.class, String.class, String.class,
                        boolean.class, int.class},
                productType, productName, productId, productAmount, payChannel, currency, success, money);
    }
}
