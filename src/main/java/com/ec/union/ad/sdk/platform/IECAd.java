package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * One ad of an ad network adapter, made by AdFactory and driven by AdController.
 */
public interface IECAd {
    void show(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener);

    void load(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener);

    boolean isReady();

    void setVisibility(boolean visible);

    /**
     * AdController calls this only on an ad class that declares it itself.
     */
    default void entryAdScenario(String scene) {
    }

    /**
     * Mirror the host activity's callbacks of the same names. Every ad must implement them, even
     * as no-ops.
     */
    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
