package com.ec.union.ad.sdk.platform;

/**
 * Handed to the visual session; nothing calls a member of it yet.
 */
public interface IECVisualListener {
}
