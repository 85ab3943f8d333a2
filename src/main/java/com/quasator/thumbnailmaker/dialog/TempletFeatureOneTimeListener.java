package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the one-time button to clickOneTime. The debouncing base drops a click that comes too
 * soon after another.
 */
class TempletFeatureOneTimeListener extends DebouncingOnClickListener {
  final TempletFeatureDialog_ViewBinding binding;

  final TempletFeatureDialog dialog;

  TempletFeatureOneTimeListener(TempletFeatureDialog_ViewBinding binding,
      TempletFeatureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickOneTime();
    throw null;
  }
}
