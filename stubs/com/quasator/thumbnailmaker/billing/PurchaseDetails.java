package com.quasator.thumbnailmaker.billing;

import java.util.Map;
import java.util.Set;

/**
 * A stand-in for what a Google Play billing query returns (a host): the owned SKUs and the
 * prices the store shows.
 */
public class PurchaseDetails {
    private final Set<String> ownedSkus;
    private final Map<String, String> prices;

    public PurchaseDetails(Set<String> ownedSkus, Map<String, String> prices) {
        this.ownedSkus = ownedSkus;
        this.prices = prices;
    }

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }

    /** Empty when the store gave no price. */
    public String getPrice(String sku) {
        String price = prices.get(sku);
        return price == null ? "" : price;
    }
}
