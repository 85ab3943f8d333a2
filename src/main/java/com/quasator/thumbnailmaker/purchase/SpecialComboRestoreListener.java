/*
 * Billing callback that forwards each ownership change, together with the value callback it was
 * built with, to SpecialComboActivity.access$1100; it keeps no state of its own.
 */
package com.quasator.thumbnailmaker.purchase;

import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ValueCallback;

public final class SpecialComboRestoreListener implements BillingItem.ProductCallback {
    private final ValueCallback consumer;

    public SpecialComboRestoreListener(ValueCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onStateChanged(boolean ownState) {
        SpecialComboActivity.access$1100(consumer,ownState);
    }
}
