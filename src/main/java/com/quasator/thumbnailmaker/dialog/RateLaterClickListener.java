/*
 * A debounced ButterKnife click listener that calls RateDialog.clickLater;
 * DebouncingOnClickListener suppresses rapid repeat taps before they reach the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateLaterClickListener extends DebouncingOnClickListener {
  final RateDialog_ViewBinding binding;

  final RateDialog dialog;

  RateLaterClickListener(RateDialog_ViewBinding binding, RateDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickLater();
  }
}
