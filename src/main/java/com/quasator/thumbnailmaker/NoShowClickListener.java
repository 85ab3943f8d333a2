/*
 * Forwards a click, once DebouncingOnClickListener has dropped rapid repeats, to
 * MainActivity.clickNoShow; MainActivity_ViewBinding attaches it to the tv_no_show view.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoShowClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  NoShowClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickNoShow();
  }
}
