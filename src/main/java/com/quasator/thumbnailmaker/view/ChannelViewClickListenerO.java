/*
 * Butter Knife click handler that sends the clicked view to ChannelView.onclick. The
 * DebouncingOnClickListener base drops repeat clicks that arrive before the next frame.
 */
package com.quasator.thumbnailmaker.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelViewClickListenerO extends DebouncingOnClickListener {
  final ChannelView_ViewBinding binding;

  final ChannelView channelView;

  ChannelViewClickListenerO(ChannelView_ViewBinding binding, ChannelView channelView) {
    this.binding = binding;
    this.channelView = channelView;
  }

  @Override
  public void doClick(View view) {
    channelView.onclick(view);
  }
}
