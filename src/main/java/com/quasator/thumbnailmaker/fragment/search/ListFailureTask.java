package com.quasator.thumbnailmaker.fragment.search;

/**
 * Runs the callback's showNetworkError on the UI thread.
 */
final class ListFailureTask implements Runnable {
    private final ResourceListCallback callback;

    ListFailureTask(ResourceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
