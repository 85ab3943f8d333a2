/*
 * Posted from SimpleResponseCallback.onFailure so the network-error toast appears on the UI
 * thread.
 */
package com.quasator.thumbnailmaker;

public final class SimpleErrorRunnable implements Runnable {
    private final SimpleResponseCallback callback;

    public SimpleErrorRunnable(SimpleResponseCallback simpleResponseCallback) {
        this.callback = simpleResponseCallback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
