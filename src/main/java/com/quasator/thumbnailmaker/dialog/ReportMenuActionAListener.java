/*
 * Forwards each click, with the clicked view, to the given UploadingDialog's onCancelClick and
 * keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportMenuActionAListener implements View.OnClickListener {
  private final UploadingDialog handler;

  public ReportMenuActionAListener(UploadingDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onCancelClick(view);
  }
}
