package com.ec.ke.shen;

/**
 * Position ids that the ad helper package assigns when it is present; AdController uses them in
 * place of the caller's.
 */
public class HelperPosIds {
    /**
     * Null until the helper package assigns them.
     */
    public static String interstitialPosId;
    public static String bannerPosId;
    public static String rewardVideoPosId;
    public static String fullVideoPosId;
    public static String splashPosId;
    public static String feedPosId;
}
