/*
 * Debounced listener that the view binding attaches to the watermark close view; each accepted
 * click calls FinishActivity.clickWatermarkClose, and rapid repeat clicks are dropped.
 */
package com.quasator.thumbnailmaker.finish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatermarkCloseListener extends DebouncingOnClickListener {
  final FinishActivity_ViewBinding binding;
  final FinishActivity activity;
  WatermarkCloseListener(FinishActivity_ViewBinding binding, FinishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.clickWatermarkClose();
  }
}
