/*
 * Forwards each click, with the clicked view, to the given UploadingDialog's onCancelUploadClick
 * and keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportMenuActionBListener implements View.OnClickListener {
  private final UploadingDialog handler;

  public ReportMenuActionBListener(UploadingDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onCancelUploadClick(view);
  }
}
