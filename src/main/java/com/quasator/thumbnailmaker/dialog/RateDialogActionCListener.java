/*
 * Forwards each click, with the clicked view, to the given UploadConfirmDialog's onTermsClick and
 * keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RateDialogActionCListener implements View.OnClickListener {
  private final UploadConfirmDialog handler;

  public RateDialogActionCListener(UploadConfirmDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onTermsClick(view);
  }
}
