/*
 * Sends a debounced click to CutoutDialog.clickAddImage; the clicked view is not forwarded, so the
 * dialog cannot tell which view fired it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CutoutAddImageListener extends DebouncingOnClickListener {
  final CutoutDialog_ViewBinding binding;

  final CutoutDialog dialog;

  CutoutAddImageListener(CutoutDialog_ViewBinding binding, CutoutDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickAddImage();
  }
}
