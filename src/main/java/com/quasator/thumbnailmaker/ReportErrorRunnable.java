/*
 * Posted from ReportResponseCallback.onFailure so the network-error toast is shown on the UI
 * thread.
 */
package com.quasator.thumbnailmaker;

public final class ReportErrorRunnable implements Runnable {
    private final ReportResponseCallback callback;

    public ReportErrorRunnable(ReportResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.showNetworkError();
    }
}
