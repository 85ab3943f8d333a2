/*
 * Forwards a click to the report dialog's onCancelClick, handing over the clicked view unchanged.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ReportCloseClickForwarder implements android.view.View.OnClickListener {

  private final ReportDialog target;

  public ReportCloseClickForwarder(final ReportDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    target.onCancelClick(view);
  }
}
