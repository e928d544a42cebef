/*
 * Payment details for a channel's pay call. The constructor sets all four values, and since there
 * are no setters they never change afterwards.
 */
package com.ec.union.ecu.spg.model;

/**
 * Pay info completed by the platform server; the price is in whole cents.
 */
public class DetailedPayInfo {
    private String payCode;
    private String cpOrderId;
    private String productName;
    /**
     * Whole cents as an int, so 600 is 6.00; no bound or sign is checked.
     */
    private int price;

    public DetailedPayInfo(String payCode, String cpOrderId, String productName, int price) {
        this.payCode = payCode;
        this.cpOrderId = cpOrderId;
        this.productName = productName;
        this.price = price;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // Values are not quoted, so a null field prints as null.
        return "DetailedPayInfo{"
                + "payCode=" + payCode
                + ", cpOrderId=" + cpOrderId
                + ", productName=" + productName
                + ", price=" + price
                + '}';
    }
}
