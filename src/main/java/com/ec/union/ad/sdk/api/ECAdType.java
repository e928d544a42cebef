/*
 * The ad kinds the SDK serves. Each carries the lowercase name that getAdType returns, such as
 * "rewardvideo" for REWARDVIDEO.
 */
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    FEED("feed"),
    REWARDVIDEO("rewardvideo"),
    FULLVIDEO("fullvideo"),
    SPLASH("splash");

    private final String adType;

    ECAdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
