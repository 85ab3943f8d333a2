/*
 * Adapts a view click to the target handler's onConfirmClick, passing the clicked view on
 * unchanged.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

public final class ConfirmClickForwarder implements android.view.View.OnClickListener {

  private final ClickActionHandler target;

  public ConfirmClickForwarder(final ClickActionHandler target) {
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    target.onConfirmClick(view);
  }
}
