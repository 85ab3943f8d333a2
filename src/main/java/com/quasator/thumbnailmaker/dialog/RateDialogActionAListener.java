/*
 * A click listener that forwards every click, with its view, to the UploadConfirmDialog's
 * onCancelClick and holds no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RateDialogActionAListener implements View.OnClickListener {
  private final UploadConfirmDialog handler;

  public RateDialogActionAListener(UploadConfirmDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onCancelClick(view);
  }
}
