/*
 * Turns a click on the view it is attached to into a call to ChangePictureDialog.clickCancel, with
 * ButterKnife's debouncing ignoring a repeat click that arrives before it re-enables itself.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePictureCancelListener extends DebouncingOnClickListener {
  final ChangePictureDialog_ViewBinding binding;

  final ChangePictureDialog dialog;

  ChangePictureCancelListener(ChangePictureDialog_ViewBinding binding,
      ChangePictureDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickCancel();
  }
}
