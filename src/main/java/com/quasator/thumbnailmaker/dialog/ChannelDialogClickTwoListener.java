package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to ChannelDialog.onclick and passes the view so the dialog can tell buttons apart.
 */
class ChannelDialogClickTwoListener extends DebouncingOnClickListener {
  final ChannelDialog_ViewBinding binding;

  final ChannelDialog dialog;

  ChannelDialogClickTwoListener(ChannelDialog_ViewBinding binding, ChannelDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onclick(view);
    throw null;
  }
}
