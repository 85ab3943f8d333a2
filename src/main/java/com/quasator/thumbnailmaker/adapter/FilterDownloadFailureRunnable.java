/*
 * Runnable posted to the UI thread after a failed filter download. It holds the callback and the
 * spinner, and when run it has the callback hide the spinner and show the network error toast.
 */
package com.quasator.thumbnailmaker.adapter;

import com.github.ybq.android.spinkit.SpinKitView;

public final class FilterDownloadFailureRunnable implements Runnable {
    private final FilterDownloadCallback callback;
    private final SpinKitView progressView;

    public FilterDownloadFailureRunnable(FilterDownloadCallback filterDownloadCallback, SpinKitView spinKitView) {
        this.callback = filterDownloadCallback;
        this.progressView = spinKitView;
    }

    @Override
    public final void run() {
        this.callback.onDownloadFailed(this.progressView);
    }
}
