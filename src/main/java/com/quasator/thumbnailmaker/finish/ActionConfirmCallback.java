/*
 * Adapts the confirm dialog's action listener, so that confirming the action calls
 * FinishActivity.onActionConfirmed on the held activity.
 */
package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.ConfirmDialog;

public final class ActionConfirmCallback implements ConfirmDialog.ActionListener {
  private final FinishActivity activity;
  
  public ActionConfirmCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onConfirmed() {
    activity.onActionConfirmed();
  }
}
