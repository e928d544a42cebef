package com.ec.union.standin;

/**
 * Stand-in banner ad.
 */
public class BannerAd extends StandinAd {
}
