/*
 * Forwards a click, once DebouncingOnClickListener has dropped rapid repeats, to
 * MainActivity.clickUpload; MainActivity_ViewBinding attaches it to the iv_upload view.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  UploadClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickUpload();
  }
}
