package com.ec.union.ecu.spg.model;

/**
 * A subscription the channel reports as held.
 */
public class EPSubscriptionInfo {
    /**
     * Only the product id is kept; nothing about expiry or state.
     */
    private String productId;

    public EPSubscriptionInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
