package com.ec.union.standin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an ad network's ad: load makes it ready; show puts a plain view into the container
 * and reports it shown. Every call is written to calls and the log.
 */
public abstract class StandinAd implements IECAd {
    public final List<String> calls = new ArrayList<>();
    public JSONObject props;
    public View view;
    private boolean ready;

    protected void record(String call) {
        calls.add(call);
        System.out.println("[stub ad " + getClass().getSimpleName() + "] " + call);
    }

    /**
     * What the ad does once shown; the video and splash ads end themselves.
     */
    protected void afterShow(IECAdListener listener) {
    }

    @Override
    public void load(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener) {
        record("load " + slotId);
        this.props = props;
        ready = true;
        listener.onAdReady();
    }

    @Override
    public void show(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener) {
        record("show " + slotId);
        this.props = props;
        ready = false;
        if (container != null) {
            view = new View(activity);
            container.addView(view);
        }
        listener.onAdShow();
        afterShow(listener);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setVisibility(boolean visible) {
        record("setVisibility " + visible);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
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
    public void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent");
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        record("onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        record("onConfigurationChanged");
    }
}
