/*
 * Routes a debounced click to TemplateFeatureDialog.clickTitle and keeps references to the dialog
 * and its view binding. The clicked view is not passed.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemplateFeatureTitleListener extends DebouncingOnClickListener {
  final TemplateFeatureDialog_ViewBinding binding;

  final TemplateFeatureDialog dialog;

  TemplateFeatureTitleListener(TemplateFeatureDialog_ViewBinding binding,
      TemplateFeatureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickTitle();
  }
}
