/*
 * Billing callback that, when a product's ownership state changes, hands the stored value callback
 * and the new state to SpecialComboActivity.access$900 and does nothing else itself.
 */
package com.quasator.thumbnailmaker.purchase;

import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ValueCallback;

public final class SpecialComboRefreshListener implements BillingItem.ProductCallback {
    private final ValueCallback consumer;

    public SpecialComboRefreshListener(ValueCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onStateChanged(boolean ownState) {
        SpecialComboActivity.access$900(consumer, ownState);
    }
}
