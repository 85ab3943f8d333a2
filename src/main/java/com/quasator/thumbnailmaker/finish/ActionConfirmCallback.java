package com.quasator.thumbnailmaker.finish;

import com.quasator.thumbnailmaker.dialog.ActionDialog;

/**
 * Forwards confirmation of the action dialog to the activity's onActionConfirmed.
 */
public final class ActionConfirmCallback implements ActionDialog.ActionListener {
  private final FinishActivity activity;
  
  public ActionConfirmCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDialogConfirmed() {
    activity.onActionConfirmed();
  }
}
