/*
 * Forwards each click, with the clicked view, to the given UploadFailedDialog's onRetryClick and
 * keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RatePositiveActionBListener implements View.OnClickListener {
  private final UploadFailedDialog handler;

  public RatePositiveActionBListener(UploadFailedDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onRetryClick(view);
  }
}
