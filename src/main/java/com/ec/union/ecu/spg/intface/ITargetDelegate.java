/*
 * Contract one channel adapter fulfils for the bridge. Android application and activity lifecycle
 * events are forwarded in, and game-facing operations answer through the listener passed with each
 * call. ChannelTest shows the order of calls: attachBaseContext and onApplicationCreate come
 * first, then activity callbacks from onMainActivityCreate on. Methods with empty default bodies
 * are optional.
 */
package com.ec.union.ecu.spg.intface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;
import java.util.Map;

/**
 * What a channel SDK adapter implements. SdkChannelBridge looks the default methods up on the
 * adapter's own class before calling them, so an adapter may leave them out.
 */
public interface ITargetDelegate {
    void attachBaseContext(Application application);

    void onApplicationCreate(Application application);

    /**
     * Empty default, so an adapter that leaves it out gets no application configuration events.
     */
    default void onApplicationConfigurationChanged(Context application, Configuration newConfig) {
    }

    default void onApplicationTerminate(Context application) {
    }

    default void onApplicationLowMemory(Context application) {
    }

    void onMainActivityCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    default void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Activity activity, Intent intent);

    void login(Activity activity, IECELoginResultListener listener);

    /**
     * payInfo carries the price fetched from the server in whole cents; in ChannelTest, coin_100
     * arrives at 600.
     */
    void pay(Activity activity, DetailedPayInfo payInfo, IECEPayResultListener listener);

    void quit(Activity activity, IECQuitResultListener listener);

    void jumpSpecialArea(Activity activity);

    void reportUserGameInfoData(Activity activity, Map data);

    void checkMissingOrders(Activity activity, IMissingRewardResultListener listener);

    /**
     * If the adapter's class does not declare this, ChannelTest shows the bridge failing the
     * listener at once with a not-supported message.
     */
    default void querySubscriptionStatus(Activity activity, List<EPProductInfo> productInfos, IECQuerySubsResultListener listener) {
    }

    default void querySubscriptionRecords(Activity activity, List<EPProductInfo> productInfos, IECQuerySubsResultListener listener) {
    }

    /**
     * The bridge returns this as the channel type; with no adapter, the bridge gives an empty
     * string.
     */
    String getType(Context context);

    String getVersion(Context context);
}
