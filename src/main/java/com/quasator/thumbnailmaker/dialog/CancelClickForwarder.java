/*
 * Adapts a view click to the target handler's onCancelClick, passing the clicked view on
 * unchanged.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class CancelClickForwarder implements android.view.View.OnClickListener {

  private final ClickActionHandler target;

  public CancelClickForwarder(final ClickActionHandler target) {
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    target.onCancelClick(view);
  }
}
