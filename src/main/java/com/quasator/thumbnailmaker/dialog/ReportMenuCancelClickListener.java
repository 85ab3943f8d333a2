/*
 * Debounced click listener used by ReportMenuDialog_ViewBinding for the cancel view. It calls
 * clickCancel on the target dialog and keeps a reference to the binding next to it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportMenuCancelClickListener extends DebouncingOnClickListener {
  final ReportMenuDialog_ViewBinding binding;

  final ReportMenuDialog target;

  ReportMenuCancelClickListener(final ReportMenuDialog_ViewBinding binding,
      final ReportMenuDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.clickCancel();
  }
}
