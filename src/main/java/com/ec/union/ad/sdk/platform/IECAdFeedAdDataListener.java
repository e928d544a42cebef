package com.ec.union.ad.sdk.platform;

/**
 * Handed to a feed ad that declares setFeedAdDataListener; nothing here calls a member of it.
 */
public interface IECAdFeedAdDataListener {
}
