package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes dismissal to clickDismiss. The debouncing base drops a click that comes too soon after
 * another.
 */
class TempletFeatureDismissListener extends DebouncingOnClickListener {
  final TempletFeatureDialog_ViewBinding binding;

  final TempletFeatureDialog dialog;

  TempletFeatureDismissListener(TempletFeatureDialog_ViewBinding binding,
      TempletFeatureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickDismiss();
    throw null;
  }
}
