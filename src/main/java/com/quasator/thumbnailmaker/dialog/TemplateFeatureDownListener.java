/*
 * Routes a debounced click to TemplateFeatureDialog.clickDown and keeps references to the dialog
 * and its view binding. The clicked view is not passed.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemplateFeatureDownListener extends DebouncingOnClickListener {
  final TemplateFeatureDialog_ViewBinding binding;

  final TemplateFeatureDialog dialog;

  TemplateFeatureDownListener(TemplateFeatureDialog_ViewBinding binding,
      TemplateFeatureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickDown();
  }
}
