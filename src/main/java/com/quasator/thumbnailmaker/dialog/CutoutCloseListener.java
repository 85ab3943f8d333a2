/*
 * Forwards a debounced click to CutoutDialog.clickClose and holds the dialog and its view binding.
 * The clicked view is not handed on.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CutoutCloseListener extends DebouncingOnClickListener {
  final CutoutDialog_ViewBinding binding;

  final CutoutDialog dialog;

  CutoutCloseListener(CutoutDialog_ViewBinding binding, CutoutDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickClose();
  }
}
