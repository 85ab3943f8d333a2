/*
 * Passes a debounced click to ChannelHelpDialog.clickClose and keeps references to the dialog and
 * its view binding for as long as the listener lives.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelHelpCloseListener extends DebouncingOnClickListener {
  final ChannelHelpDialog_ViewBinding binding;

  final ChannelHelpDialog dialog;

  ChannelHelpCloseListener(ChannelHelpDialog_ViewBinding binding, ChannelHelpDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickClose();
  }
}
