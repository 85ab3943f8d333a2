/*
 * Adapts the rate dialog's dismiss listener, so that dismissing the dialog calls
 * FinishActivity.onRateDialogDismissed on the held activity.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.RateAskDialog;

public final class RateDismissListener implements RateAskDialog.DismissListener {
  private final FinishActivity activity;
  
  public RateDismissListener(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDismiss() {
    activity.onRateDialogDismissed();
  }
}
