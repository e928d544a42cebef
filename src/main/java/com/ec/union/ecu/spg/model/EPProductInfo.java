package com.ec.union.ecu.spg.model;

/**
 * A product of the platform server; the price is in whole cents.
 */
public class EPProductInfo {
    private String productId;
    private String productName;
    /**
     * Whole cents; the stub server lists gem_10 at 1200.
     */
    private int price;

    public EPProductInfo(String productId, String productName, int price) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }
}
