/*
 * A debounced ButterKnife click listener that calls RecommendDialog.clickClose; as a
 * DebouncingOnClickListener, it suppresses rapid repeat taps before they reach the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendCloseClickListener extends DebouncingOnClickListener {
  final RecommendDialog_ViewBinding binding;

  final RecommendDialog dialog;

  RecommendCloseClickListener(RecommendDialog_ViewBinding binding, RecommendDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickClose();
  }
}
