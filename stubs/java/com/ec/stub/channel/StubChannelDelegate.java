package com.ec.stub.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a channel SDK adapter, which cannot be had here. Sign-in gives a guest user; pay
 * answers unpaid unless a test's own call to setPaying(true) says otherwise; no missing orders,
 * no subscriptions; quit is always agreed. Every call is written to calls and the log.
 */
public class StubChannelDelegate implements ITargetDelegate {
    public final List<String> calls = new ArrayList<>();
    private boolean paying;

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    private void record(String call) {
        calls.add(call);
        System.out.println("[stub channel] " + call);
    }

    @Override
    public void attachBaseContext(Application application) {
        record("attachBaseContext");
    }

    @Override
    public void onApplicationCreate(Application application) {
        record("onApplicationCreate");
    }

    @Override
    public void onApplicationConfigurationChanged(Context application, Configuration newConfig) {
        record("onApplicationConfigurationChanged");
    }

    @Override
    public void onApplicationTerminate(Context application) {
        record("onApplicationTerminate");
    }

    @Override
    public void onApplicationLowMemory(Context application) {
        record("onApplicationLowMemory");
    }

    @Override
    public void onMainActivityCreate(Activity activity) {
        record("onMainActivityCreate");
    }

    @Override
    public void onStart(Activity activity) {
        record("onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        record("onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        record("onResume");
    }

    @Override
    public void onPause(Activity activity) {
        record("onPause");
    }

    @Override
    public void onStop(Activity activity) {
        record("onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        record("onDestroy");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult " + requestCode);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        record("onConfigurationChanged");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult " + requestCode);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent");
    }

    @Override
    public void login(Activity activity, IECELoginResultListener listener) {
        record("login");
        listener.onSuccess(new UserInfo("guest"));
    }

    @Override
    public void pay(Activity activity, DetailedPayInfo payInfo, IECEPayResultListener listener) {
        record("pay " + payInfo.getPayCode() + " " + payInfo.getPrice());
        if (paying) {
            listener.onSuccess(new PaymentResultInfo(payInfo.getCpOrderId(), payInfo.getPayCode()));
        } else {
            listener.onFailure("unpaid");
        }
    }

    @Override
    public void quit(Activity activity, IECQuitResultListener listener) {
        record("quit");
        listener.onQuit();
    }

    @Override
    public void jumpSpecialArea(Activity activity) {
        record("jumpSpecialArea");
    }

    @Override
    public void reportUserGameInfoData(Activity activity, Map data) {
        record("reportUserGameInfoData " + data);
    }

    @Override
    public void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        record("checkMissingOrders");
        listener.onFailure("no missing orders");
    }

    @Override
    public void querySubscriptionStatus(Activity activity, List<EPProductInfo> productInfos, IECQuerySubsResultListener listener) {
        record("querySubscriptionStatus " + productInfos.size());
        listener.onSuccess(Collections.emptyList());
    }

    @Override
    public void querySubscriptionRecords(Activity activity, List<EPProductInfo> productInfos, IECQuerySubsResultListener listener) {
        record("querySubscriptionRecords " + productInfos.size());
        listener.onSuccess(Collections.emptyList());
    }

    @Override
    public String getType(Context context) {
        return "stubchannel";
    }

    @Override
    public String getVersion(Context context) {
        return "1.0.0";
    }
}
