/*
 * Runnable that calls ChannelView.hideOffscreen when run, for posting or delaying that step on a
 * handler.
 */
package com.quasator.thumbnailmaker.view;

public final class ChannelRunnable implements Runnable {
    private final ChannelView channelView;

    public ChannelRunnable(ChannelView channelView) {
        this.channelView = channelView;
    }

    @Override
    public final void run() {
        channelView.hideOffscreen();
    }
}
