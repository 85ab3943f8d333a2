/*
 * Adapts the billing client's query-result listener to BillingItem. It forwards each query result
 * and its purchase details, together with the stored product callback, to the bound product's
 * handleQueryResult.
 */
package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.billing.BillingResult;
import com.quasator.thumbnailmaker.billing.PurchaseDetails;

public final class BillingQueryCallback implements BillingClientListener.QueryResultListener {
    private final BillingItem product;
    private final BillingItem.ProductCallback callback;

    public BillingQueryCallback(BillingItem product, BillingItem.ProductCallback callback) {
        this.product = product;
        this.callback = callback;
    }

    @Override
    public final void onQueryResult(BillingResult billingResult, PurchaseDetails purchaseDetails) {
        product.handleQueryResult(callback, billingResult, purchaseDetails);
    }
}
