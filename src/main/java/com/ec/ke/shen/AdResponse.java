package com.ec.ke.shen;

import java.util.List;

/**
 * The server's answer for an ad position: its policy and its slots, best first.
 */
public class AdResponse {
    private Policy policy;
    private List<AdSlot> slots;

    public Policy getPolicy() {
        return policy;
    }

    public List<AdSlot> getSlots() {
        return slots;
    }

    public static class Policy {
        private boolean skipShow;

        /**
         * False when the server does not set it.
         */
        public boolean isSkipShow() {
            return skipShow;
        }
    }
}
