/*
 * A debounced ButterKnife click listener that calls RatePositiveDialog.clickClose; as a
 * DebouncingOnClickListener, it suppresses rapid repeat taps on its view before they reach the
 * dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RatePositiveCloseClickListener extends DebouncingOnClickListener {
  final RatePositiveDialog_ViewBinding binding;

  final RatePositiveDialog dialog;

  RatePositiveCloseClickListener(RatePositiveDialog_ViewBinding binding,
      RatePositiveDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickClose();
  }
}
