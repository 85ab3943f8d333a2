package com.quasator.thumbnailmaker.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

/**
 * A stand-in for the app's wrapper around Google Play billing (a host). It answers unpaid: every
 * purchase fails with no purchase, and every query owns nothing.
 */
public class BillingClientListener {

    public void purchase(Activity activity, String sku, PurchaseResultListener listener) {
        listener.onPurchaseResult(new BillingResult(false), null);
    }

    public void query(String sku, QueryResultListener listener) {
        listener.onQueryResult(new BillingResult(true), new PurchaseDetails(Collections.<String>emptySet(), Collections.<String, String>emptyMap()));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface PurchaseResultListener {
        void onPurchaseResult(BillingResult billingResult, PurchaseInfo purchaseInfo);
    }

    public interface QueryResultListener {
        void onQueryResult(BillingResult billingResult, PurchaseDetails purchaseDetails);
    }
}
