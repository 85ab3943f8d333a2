/*
 * Forwards each click, with the clicked view, to the given UploadSucceededDialog's onOkClick and
 * keeps no other state.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class RecommendActionAListener implements View.OnClickListener {
  private final UploadSucceededDialog handler;

  public RecommendActionAListener(UploadSucceededDialog handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    handler.onOkClick(view);
  }
}
