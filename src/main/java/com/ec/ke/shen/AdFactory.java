/*
 * Builds the adapter class name for an ad network and ad type, then makes an instance of that
 * class reflectively through Ut.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.IECAd;

/**
 * Makes the ad class of an ad network adapter: com.ec.union.<sdkName>.<Type>Ad.
 */
public class AdFactory {
    /**
     * Any type without its own case maps to SplashAd. For example, sdkName foo with REWARDVIDEO
     * gives com.ec.union.foo.RewardVideoAd.
     */
    public static String getAdClassName(String sdkName, ECAdType type) {
        String name;
        switch (type) {
            case BANNER:
                name = "BannerAd";
                break;
            case INTERSTITIAL:
                name = "InterstitialAd";
                break;
            case FEED:
                name = "FeedAd";
                break;
            case REWARDVIDEO:
                name = "RewardVideoAd";
                break;
            case FULLVIDEO:
                name = "FullVideoAd";
                break;
            default:
                name = "SplashAd";
                break;
        }
        return "com.ec.union." + sdkName + "." + name;
    }

    public static IECAd createAd(Activity activity, String sdkName, ECAdType type) {
        // The class is loaded with the activity's class loader, and null is passed for the
        // constructor argument types and values; the cast throws ClassCastException if the object
        // made is not an IECAd.
        return (IECAd) Ut.newInstance(activity.getClassLoader(), getAdClassName(sdkName, type), null, null);
    }
}
