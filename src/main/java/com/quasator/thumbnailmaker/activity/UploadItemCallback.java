/*
 * Billing item listener that relays each selection change, meaning the item plus its new selected
 * flag, unchanged to the upload activity's onItemSelected.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.common.BillingItem;

public final class UploadItemCallback implements BillingItem.MediaItemListener {
    private final UploadActivity activity;

    public UploadItemCallback(UploadActivity uploadActivity) {
        this.activity = uploadActivity;
    }

    @Override
    public final void onItemSelected(BillingItem billingItem, boolean selected) {
        this.activity.onItemSelected(billingItem, selected);
    }
}
