package com.quasator.thumbnailmaker.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.billing.BillingResult;
import com.quasator.thumbnailmaker.billing.PurchaseDetails;
import com.quasator.thumbnailmaker.billing.PurchaseInfo;

import java.util.Locale;

/**
 * The items that can be bought. An item is available when it was bought, or for 7 days after a
 * rate-to-unlock trial began. Ordinals travel in bundles, so constants are only ever added at the
 * end.
 */
public enum BillingItem {
    REMOVE_ADS(R.string.billing_item_remove_ads),
    REMOVE_WATERMARK(R.string.billing_item_remove_watermark),
    ALL_TEMPLATES(R.string.billing_item_all_templates),
    ALL_FONTS(R.string.billing_item_all_fonts),
    ALL_STICKERS(R.string.billing_item_all_stickers),
    PHOTO_JUXTAPOSER(R.string.billing_item_photo_juxtaposer),
    VIP_PRO(R.string.billing_item_vip_pro),
    REMOVE_ADS_2(R.string.billing_item_remove_ads),
    REMOVE_WATERMARK_2(R.string.billing_item_remove_watermark),
    ALL_TEMPLATES_2(R.string.billing_item_all_templates),
    ALL_FONTS_2(R.string.billing_item_all_fonts),
    ALL_STICKERS_2(R.string.billing_item_all_stickers),
    PHOTO_JUXTAPOSER_2(R.string.billing_item_photo_juxtaposer),
    VIP_PRO_2(R.string.billing_item_vip_pro),
    ALL_FILTER_2(R.string.billing_item_all_filter),
    ALL_BRUSH_2(R.string.billing_item_all_brush),
    ALL_SHAPE_2(R.string.billing_item_all_shape);

    private static final long TRIAL_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static BillingClientListener mHelper = new BillingClientListener();

    private final int itemNameRes;
    private String price = "";

    BillingItem(int itemNameRes) {
        this.itemNameRes = itemNameRes;
    }

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("billing_items", Context.MODE_PRIVATE);
    }

    /**
     * Stores the latest known time, so that turning the device clock back does not lengthen a
     * trial.
     */
    static void access$800(SharedPreferences preferences, Long time) {
        if (time != null && time > preferences.getLong("last_time", 0)) {
            preferences.edit().putLong("last_time", time).apply();
        }
    }

    public String getSKU() {
        return name().toLowerCase(Locale.US);
    }

    /** Empty until a query has brought the store's price. */
    public String getPrice() {
        return price;
    }

    public int getItemNameRes() {
        return itemNameRes;
    }

    /** Bought, or all features (VIP_PRO or VIP_PRO_2) bought, or within a trial. */
    public boolean available() {
        SharedPreferences preferences = prefs();
        if (preferences.getBoolean(name(), false) || preferences.getBoolean(VIP_PRO.name(), false)
                || preferences.getBoolean(VIP_PRO_2.name(), false)) {
            return true;
        }
        long start = preferences.getLong(name() + "_trial", 0);
        long now = Math.max(System.currentTimeMillis(), preferences.getLong("last_time", 0));
        return start > 0 && now - start < TRIAL_MILLIS;
    }

    /**
     * Starts (or with false, ends) the 7-day free trial from startMillis, the server time where
     * one was had.
     */
    public void update7DaysFreeTrial(boolean enabled, long startMillis) {
        SharedPreferences preferences = prefs();
        if (enabled) {
            preferences.edit().putLong(name() + "_trial", startMillis).apply();
            access$800(preferences, startMillis);
        } else {
            preferences.edit().remove(name() + "_trial").apply();
        }
    }

    public void purchase(Activity activity, ProductCallback callback) {
        mHelper.purchase(activity, getSKU(), new BillingPurchaseCallback(this, activity, callback));
    }

    public void query(ProductCallback callback) {
        mHelper.query(getSKU(), new BillingQueryCallback(this, callback));
    }

    /**
     * Grants the item only on a successful purchase of this item's SKU; anything else reports
     * false and grants nothing.
     */
    public void handlePurchaseResult(Activity activity, ProductCallback callback, BillingResult billingResult, PurchaseInfo purchaseInfo) {
        boolean bought = billingResult != null && billingResult.isSuccess()
                && purchaseInfo != null && getSKU().equals(purchaseInfo.getSku());
        if (bought) {
            prefs().edit().putBoolean(name(), true).apply();
            ProductGrantDispatcher.grantProduct(this);
        }
        if (callback != null) {
            callback.onStateChanged(bought);
        }
    }

    /**
     * A successful query sets the owned state and the price; a failed one leaves both and reports
     * the state as it was.
     */
    public void handleQueryResult(ProductCallback callback, BillingResult billingResult, PurchaseDetails purchaseDetails) {
        SharedPreferences preferences = prefs();
        boolean owned = preferences.getBoolean(name(), false);
        if (billingResult != null && billingResult.isSuccess() && purchaseDetails != null) {
            price = purchaseDetails.getPrice(getSKU());
            boolean nowOwned = purchaseDetails.hasPurchase(getSKU());
            if (nowOwned != owned) {
                preferences.edit().putBoolean(name(), nowOwned).apply();
                if (nowOwned) {
                    ProductGrantDispatcher.restoreProduct(this);
                } else {
                    ProductGrantDispatcher.revokeProduct(this);
                }
            }
            owned = nowOwned;
        }
        if (callback != null) {
            callback.onStateChanged(owned);
        }
    }

    public interface ProductCallback {
        void onStateChanged(boolean owned);
    }

    public interface ProductStateListener {
        void onStateChanged(boolean enabled);
    }

    public interface MediaItemListener {
        void onItemSelected(BillingItem item, boolean selected);
    }
}
