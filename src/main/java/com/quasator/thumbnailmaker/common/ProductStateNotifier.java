/*
 * Product-state listener that reports each enabled change to ProductStateHelper.onStateChanged,
 * together with the BillingItem bound at construction.
 */
package com.quasator.thumbnailmaker.common;

public final class ProductStateNotifier implements BillingItem.ProductStateListener {
    private final BillingItem product;

    public ProductStateNotifier(BillingItem product) {
        this.product = product;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        ProductStateHelper.onStateChanged(product, enabled);
    }
}
