/*
 * Two strings set once by the constructor and read back through getters, with no setters.
 */
package com.ec.union.ecu.spg.model;

/**
 * The result of a channel payment.
 */
public class PaymentResultInfo {
    private String cpOrderId;
    private String payCode;

    /**
     * Takes cpOrderId first, the reverse of DetailedPayInfo, so swapped String arguments still
     * compile.
     */
    public PaymentResultInfo(String cpOrderId, String payCode) {
        this.cpOrderId = cpOrderId;
        this.payCode = payCode;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getPayCode() {
        return payCode;
    }
}
