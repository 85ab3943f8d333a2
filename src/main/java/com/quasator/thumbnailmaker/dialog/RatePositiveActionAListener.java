/*
 * Forwards each click, with the clicked view, to the given UploadFailedDialog's onCancelClick and
 * keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RatePositiveActionAListener implements View.OnClickListener {
  private final UploadFailedDialog handler;

  public RatePositiveActionAListener(UploadFailedDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onCancelClick(view);
  }
}
