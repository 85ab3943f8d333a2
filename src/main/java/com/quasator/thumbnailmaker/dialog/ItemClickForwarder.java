/*
 * Binds one billing item to a click: each instance keeps the item it was built with and hands it,
 * along with the view, to the fragment's unlockWithTrial.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import com.quasator.thumbnailmaker.common.BillingItem;

public final class ItemClickForwarder implements android.view.View.OnClickListener {

  private final RateToUnlockDialogFragment target;

  private final BillingItem billingItem;

  public ItemClickForwarder(final RateToUnlockDialogFragment target,
      final BillingItem billingItem) {
    this.target = target;
    this.billingItem = billingItem;
  }

  @Override
  public final void onClick(final View view) {
    target.unlockWithTrial(billingItem, view);
  }
}
