/*
 * Posted from ResourceListCallback.onFailure so its network-error toast is shown on the UI thread.
 */
package com.quasator.thumbnailmaker;

public final class NetworkErrorRunnable implements Runnable {
    private final ResourceListCallback callback;

    public NetworkErrorRunnable(ResourceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.showNetworkError();
    }
}
