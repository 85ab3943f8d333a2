/*
 * Forwards a click, once DebouncingOnClickListener has dropped rapid repeats, to
 * ThumbnailMakerActivity.clickDone; the ThumbnailMakerActivity_ViewBinding that creates it is
 * stored alongside the activity.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {
  final ThumbnailMakerActivity_ViewBinding binding;

  final ThumbnailMakerActivity activity;

  DoneClickListener(ThumbnailMakerActivity_ViewBinding binding, ThumbnailMakerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickDone();
  }
}
