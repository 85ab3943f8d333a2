package com.quasator.thumbnailmaker.billing;

/**
 * A stand-in for a Google Play purchase (a host): the SKU that was bought.
 */
public class PurchaseInfo {
    private final String sku;

    public PurchaseInfo(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
