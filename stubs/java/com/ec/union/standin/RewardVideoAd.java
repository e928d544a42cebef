package com.ec.union.standin;

import android.app.Activity;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.IECAdSync;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in reward video: rewards and closes once shown; it also loads and shows in one call, and
 * takes the scenario it is shown in.
 */
public class RewardVideoAd extends StandinAd implements IECAdSync {
    @Override
    protected void afterShow(IECAdListener listener) {
        listener.onAdReward();
        listener.onAdDismissed();
    }

    @Override
    public void entryAdScenario(String scene) {
        record("entryAdScenario " + scene);
    }

    @Override
    public void loadAndShow(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener,
                            Map<String, String> extraParams) {
        record("loadAndShow " + extraParams);
        show(activity, container, slotId, props, listener);
    }
}
