package com.ec.union.standin;

import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in splash ad: closes once shown.
 */
public class SplashAd extends StandinAd {
    @Override
    protected void afterShow(IECAdListener listener) {
        listener.onAdDismissed();
    }
}
