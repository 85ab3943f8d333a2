/*
 * Posted from CommunityListCallback.onFailure so the network-error toast is shown on the UI
 * thread.
 */
package com.quasator.thumbnailmaker;

public final class CommunityErrorRunnable implements Runnable {
    private final CommunityListCallback callback;

    public CommunityErrorRunnable(CommunityListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
