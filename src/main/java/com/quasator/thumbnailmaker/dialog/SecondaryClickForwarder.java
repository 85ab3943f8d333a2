/*
 * Forwards a click to the rate-to-unlock fragment's onSaveClicked, handing over the clicked view
 * unchanged.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class SecondaryClickForwarder implements android.view.View.OnClickListener {

  private final RateToUnlockDialogFragment target;

  public SecondaryClickForwarder(final RateToUnlockDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    target.onSaveClicked(view);
  }
}
