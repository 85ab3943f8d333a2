/*
 * Adapts the billing item's media listener and forwards the chosen item and its selected flag to
 * FinishActivity.onBillingItemSelected.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.common.BillingItem;

public final class UploadResultCallback implements BillingItem.MediaItemListener {
  private final FinishActivity activity;
  
  public UploadResultCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onItemSelected(BillingItem selectedItem, boolean selected) {
    activity.onBillingItemSelected(selectedItem, selected);
  }
}
