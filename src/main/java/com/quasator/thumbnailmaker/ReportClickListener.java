/*
 * Forwards a click, once DebouncingOnClickListener has dropped rapid repeats, to
 * MainActivity.clickReport; MainActivity_ViewBinding attaches it to the tv_report view.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  ReportClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickReport();
  }
}
