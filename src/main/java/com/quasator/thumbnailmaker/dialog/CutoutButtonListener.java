/*
 * Forwards a debounced click to CutoutDialog.clickCutout and holds the dialog and its view
 * binding. The clicked view itself is not handed on.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CutoutButtonListener extends DebouncingOnClickListener {
  final CutoutDialog_ViewBinding binding;

  final CutoutDialog dialog;

  CutoutButtonListener(CutoutDialog_ViewBinding binding, CutoutDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickCutout();
  }
}
