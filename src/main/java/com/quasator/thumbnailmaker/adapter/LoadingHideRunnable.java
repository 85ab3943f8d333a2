/*
 * Wraps a call to DownloadAdapter.hideSpinner for one spinner as a Runnable, so the spinner can be
 * hidden later by whatever code runs the task.
 */
package com.quasator.thumbnailmaker.adapter;

import com.github.ybq.android.spinkit.SpinKitView;

public final class LoadingHideRunnable implements Runnable {
    private final DownloadAdapter adapter;
    private final SpinKitView spinner;

    public LoadingHideRunnable(DownloadAdapter adapter, SpinKitView spinKitView) {
        this.adapter = adapter;
        this.spinner = spinKitView;
    }

    @Override
    public final void run() {
        adapter.hideSpinner(spinner);
    }
}
