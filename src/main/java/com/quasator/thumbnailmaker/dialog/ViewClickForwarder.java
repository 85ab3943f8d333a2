/*
 * Forwards a click to the progress dialog's onViewClick, handing over the clicked view unchanged.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ViewClickForwarder implements android.view.View.OnClickListener {

  private final ProgressDialog target;

  public ViewClickForwarder(final ProgressDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    target.onViewClick(view);
  }
}
