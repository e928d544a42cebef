package com.ec.union.ad.sdk.pri.core;

import android.app.Activity;

import com.ec.ke.shen.AdResponse;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

import java.util.Map;

/**
 * Stands between an ad and the game's listener: keeps a ready ad in the controller's cache under
 * posId + "_" + slotId and drops it once dismissed, then passes every callback on.
 */
public class EventHook implements IECAdListener {
    private final IECAdListener listener;
    private final AdController controller;
    private final String key;

    /**
     * Only listener, controller, posId and slotId are used; the other arguments are ignored.
     */
    public EventHook(Activity activity, ECAdType adType, String posId, AdResponse adResp, IECAdListener listener,
                     AdController controller, int type, Map<String, String> extraParams, String slotId) {
        this.listener = listener;
        this.controller = controller;
        // posId "p1" and slotId "s2" give the key "p1_s2"; a null slotId gives "p1_null".
        this.key = posId + "_" + slotId;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdFailed(ECAdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onAdReady() {
        // Caches whatever ad the controller holds at the moment of this callback.
        controller.adMap.put(key, controller.ad);
        controller.adKeys.add(key);
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void onAdDismissed() {
        // A shown ad is used up.
        controller.adMap.remove(key);
        // Both stores must be cleared together, or adMap and adKeys fall out of step.
        controller.adKeys.remove(key);
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onAdReward() {
        if (listener != null) {
            listener.onAdReward();
        }
    }
}
