package com.quasator.thumbnailmaker.common;

public class ProductStateHelper {

    /**
     * Grants the product when it becomes enabled and revokes it otherwise.
     */
    static void onStateChanged(BillingItem product, boolean enabled) {
        if (enabled) {
            ProductGrantDispatcher.grantProduct(product);
        } else {
            ProductGrantDispatcher.revokeProduct(product);
        }
    }
}
