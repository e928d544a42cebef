package com.ec.ke.shen;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest server response per ad type.
 */
public class SlotCache {
    private static final Map<String, AdResponse> responses = new HashMap<>();

    /**
     * A later response for the same type replaces the earlier one. A null response reads as
     * absent.
     */
    public static synchronized void register(String adType, AdResponse response) {
        responses.put(adType, response);
    }

    /**
     * The first slot of the latest response for that type, or null.
     */
    public static synchronized AdSlot currentItem(String adType) {
        AdResponse response = responses.get(adType);
        if (response == null || response.getSlots() == null || response.getSlots().isEmpty()) {
            return null;
        }
        return response.getSlots().get(0);
    }
}
