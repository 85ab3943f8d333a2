/*
 * A click listener that forwards every click, with its view, to the UploadConfirmDialog's
 * onUploadClick and holds no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RateDialogActionBListener implements View.OnClickListener {
  private final UploadConfirmDialog handler;

  public RateDialogActionBListener(UploadConfirmDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onUploadClick(view);
  }
}
