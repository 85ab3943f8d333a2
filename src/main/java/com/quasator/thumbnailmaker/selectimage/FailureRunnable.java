/*
 * Calls showNetworkError on the CollectStatusCallback it was built with, every time it is run.
 */
package com.quasator.thumbnailmaker.selectimage;

/**
 * Posts showNetworkError to the UI thread.
 */
final class FailureRunnable implements Runnable {
    private final CollectStatusCallback callback;

    FailureRunnable(CollectStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.showNetworkError();
    }
}
