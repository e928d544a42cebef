package com.ec.union.standin;

import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in full-screen video: rewards and closes once shown.
 */
public class FullVideoAd extends StandinAd {
    @Override
    protected void afterShow(IECAdListener listener) {
        listener.onAdReward();
        listener.onAdDismissed();
    }
}
