package com.quasator.thumbnailmaker.activity;

/**
 * A screen that loads again on request (RetryRunnable).
 */
public interface RetryPresenter {
    void retry();
}
