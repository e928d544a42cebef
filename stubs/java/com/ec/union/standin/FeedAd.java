package com.ec.union.standin;

import com.ec.union.ad.sdk.platform.IECAdFeedAdDataListener;

/**
 * Stand-in feed ad; it takes a feed data listener.
 */
public class FeedAd extends StandinAd {
    public IECAdFeedAdDataListener feedListener;

    public void setFeedAdDataListener(IECAdFeedAdDataListener listener) {
        record("setFeedAdDataListener");
        feedListener = listener;
    }
}
