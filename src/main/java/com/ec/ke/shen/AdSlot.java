package com.ec.ke.shen;

/**
 * One ad network slot; config is JSON text handed to the ad.
 */
public class AdSlot {
    /**
     * Filled only by parsing the server answer; there are no setters.
     */
    private String sdkName;
    private String slotId;
    private String config;

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getConfig() {
        return config;
    }
}
