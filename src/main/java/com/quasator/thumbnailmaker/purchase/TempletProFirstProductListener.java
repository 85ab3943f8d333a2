/*
 * Billing callback bound to one TempletProActivity that reports each ownership change of its
 * product by calling the activity's onFirstProductState with the new state.
 */
package com.quasator.thumbnailmaker.purchase;

import com.quasator.thumbnailmaker.common.BillingItem;

public final class TempletProFirstProductListener implements BillingItem.ProductCallback {
    private final TempletProActivity activity;

    public TempletProFirstProductListener(TempletProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean ownState) {
        activity.onFirstProductState(ownState);
    }
}
