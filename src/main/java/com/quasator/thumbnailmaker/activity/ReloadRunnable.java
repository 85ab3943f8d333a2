/*
 * Runnable that calls ChannelPresenter.reload when run, so a reload can be posted for later.
 */
package com.quasator.thumbnailmaker.activity;

public final class ReloadRunnable implements Runnable {
    private final ChannelPresenter presenter;

    public ReloadRunnable(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.reload();
    }
}
