package com.ec.union.standin;

/**
 * Stand-in interstitial ad.
 */
public class InterstitialAd extends StandinAd {
}
