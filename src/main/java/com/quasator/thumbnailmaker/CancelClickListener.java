/*
 * Forwards a click, once butterknife's DebouncingOnClickListener has dropped rapid repeats, to
 * MainActivity.clickCancel; MainActivity_ViewBinding attaches it to the tv_cancel view.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  CancelClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickCancel();
  }
}
