/*
 * Billing callback that passes every ownership state change, with the value callback given at
 * construction, on to SpecialComboActivity.access$1200 and does nothing else.
 */
package com.quasator.thumbnailmaker.purchase;

import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ValueCallback;

public final class SpecialComboSaveListener implements BillingItem.ProductCallback {
    private final ValueCallback consumer;

    public SpecialComboSaveListener(ValueCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onStateChanged(boolean ownState) {
        SpecialComboActivity.access$1200(consumer, ownState);
    }
}
