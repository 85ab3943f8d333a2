package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quasator.thumbnailmaker.view.ChannelView;
import com.quasator.thumbnailmaker.view.ChannelView_ViewBinding;

/**
 * Forwards to ChannelView.onclick and passes the view so the dialog can tell buttons apart.
 */
class ChannelDialogClickTwoListener extends DebouncingOnClickListener {
  final ChannelView_ViewBinding binding;

  final ChannelView dialog;

  ChannelDialogClickTwoListener(ChannelView_ViewBinding binding, ChannelView dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onclick(view);
  }
}
