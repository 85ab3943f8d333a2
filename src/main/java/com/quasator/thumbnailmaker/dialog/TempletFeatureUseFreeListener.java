/*
 * A debounced click listener tied to a TemplateFeatureDialog and its view binding. Each click it
 * accepts calls the dialog's clickUseFreeFeature without handing over the clicked view.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TempletFeatureUseFreeListener extends DebouncingOnClickListener {
  final TemplateFeatureDialog_ViewBinding binding;

  final TemplateFeatureDialog dialog;

  TempletFeatureUseFreeListener(TemplateFeatureDialog_ViewBinding binding,
      TemplateFeatureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickUseFreeFeature();
    throw null;
  }
}
