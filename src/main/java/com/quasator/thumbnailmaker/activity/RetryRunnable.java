/*
 * Runnable that calls RetryPresenter.retry when run, so a retry can be posted for later.
 */
package com.quasator.thumbnailmaker.activity;

public final class RetryRunnable implements Runnable {
    private final RetryPresenter presenter;

    public RetryRunnable(RetryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.retry();
    }
}
