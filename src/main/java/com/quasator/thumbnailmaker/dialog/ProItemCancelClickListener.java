/*
 * Debounced click handler that calls ProItemDialog's clickCancel. DebouncingOnClickListener drops
 * a second click that comes too soon after the first.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProItemCancelClickListener extends DebouncingOnClickListener {
  final ProItemDialog_ViewBinding binding;

  final ProItemDialog dialog;

  ProItemCancelClickListener(ProItemDialog_ViewBinding binding, ProItemDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickCancel();
  }
}
