/*
 * A debounced click listener that calls RatePositiveDialog.clickOk; as a ButterKnife
 * DebouncingOnClickListener, it suppresses rapid repeat taps before they reach the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RatePositiveOkClickListener extends DebouncingOnClickListener {
  final RatePositiveDialog_ViewBinding binding;

  final RatePositiveDialog dialog;

  RatePositiveOkClickListener(RatePositiveDialog_ViewBinding binding, RatePositiveDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickOk();
  }
}
