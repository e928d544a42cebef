/*
 * Callbacks for an ad's events: ready, shown, failed, dismissed and rewarded.
 */
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {
    void onAdShow();

    void onAdFailed(ECAdError error);

    void onAdReady();

    void onAdDismissed();

    void onAdReward();
}
