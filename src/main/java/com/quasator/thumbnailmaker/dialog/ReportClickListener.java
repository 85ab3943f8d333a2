/*
 * A debounced ButterKnife click listener that calls ReportMenuDialog.clickReport;
 * DebouncingOnClickListener suppresses rapid repeat taps before they reach the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener extends DebouncingOnClickListener {
  final ReportMenuDialog_ViewBinding binding;

  final ReportMenuDialog dialog;

  ReportClickListener(ReportMenuDialog_ViewBinding binding, ReportMenuDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickReport();
  }
}
