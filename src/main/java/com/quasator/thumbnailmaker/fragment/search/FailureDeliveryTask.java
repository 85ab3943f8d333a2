package com.quasator.thumbnailmaker.fragment.search;

/**
 * Runs the callback's showNetworkError on the UI thread.
 */
final class FailureDeliveryTask implements Runnable {
    private final PagedResourceCallback callback;

    FailureDeliveryTask(PagedResourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
