package com.quasator.thumbnailmaker.fragment.search;

/**
 * Runs the callback's showNetworkError on the UI thread.
 */
final class NetworkErrorTask implements Runnable {
    private final ReportCallback callback;

    NetworkErrorTask(ReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
