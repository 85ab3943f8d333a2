/*
 * Adapts the billing client's purchase-result listener to BillingItem. It binds the product,
 * activity and product callback given at construction. When the purchase result arrives, it hands
 * everything to that product's handlePurchaseResult.
 */
package com.quasator.thumbnailmaker.common;

import android.app.Activity;

import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.billing.BillingResult;
import com.quasator.thumbnailmaker.billing.PurchaseInfo;

public final class BillingPurchaseCallback implements BillingClientListener.PurchaseResultListener {
    private final BillingItem product;
    private final Activity activity;
    private final BillingItem.ProductCallback callback;

    public BillingPurchaseCallback(BillingItem product, Activity activity, BillingItem.ProductCallback callback) {
        this.product = product;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onPurchaseResult(BillingResult billingResult, PurchaseInfo purchaseInfo) {
        // The billing result and purchase info are forwarded unchanged, after the stored activity
        // and callback.
        product.handlePurchaseResult(activity, callback, billingResult, purchaseInfo);
    }
}
