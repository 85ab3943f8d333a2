/*
 * Forwards a click, once DebouncingOnClickListener has dropped rapid repeats, to
 * ThumbnailMakerActivity.clickCancel; the ThumbnailMakerActivity_ViewBinding that creates it is
 * stored alongside the activity.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailMakerCancelClickListener extends DebouncingOnClickListener {
  final ThumbnailMakerActivity_ViewBinding binding;

  final ThumbnailMakerActivity activity;

  ThumbnailMakerCancelClickListener(ThumbnailMakerActivity_ViewBinding binding, ThumbnailMakerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickCancel();
  }
}
