package com.ec.union.ecu.spg.model;

/**
 * What the game asks to pay: its pay code and its own order id.
 */
public class PayInfo {
    /**
     * This and cpOrderId must both be non-empty, or the bridge fails the payment at once.
     */
    private String payCode;
    private String cpOrderId;

    public PayInfo(String payCode, String cpOrderId) {
        this.payCode = payCode;
        this.cpOrderId = cpOrderId;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }
}
