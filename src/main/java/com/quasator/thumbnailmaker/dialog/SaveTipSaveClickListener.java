/*
 * Debounced click listener on the ll_save row that calls SaveTipDialog.clickSave to toggle its
 * selected state. It keeps a reference to the binding that created it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveTipSaveClickListener extends DebouncingOnClickListener {
  final SaveTipDialog_ViewBinding binding;

  final SaveTipDialog target;

  SaveTipSaveClickListener(final SaveTipDialog_ViewBinding binding,
      final SaveTipDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.clickSave();
  }
}
