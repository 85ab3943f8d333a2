/*
 * Keeps the callback, the item's spinner and its position in final fields, so that run, once
 * posted, calls onLoadSucceeded with exactly that spinner and position.
 */
package com.quasator.thumbnailmaker.adapter;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Reports a finished background download on the UI thread.
 */
final class LoadSucceededRunnable implements Runnable {
    private final ThumbnailDownloadCallback callback;
    private final SpinKitView spinner;
    private final int position;

    LoadSucceededRunnable(ThumbnailDownloadCallback callback, SpinKitView spinner, int position) {
        this.callback = callback;
        this.spinner = spinner;
        this.position = position;
    }

    @Override
    public void run() {
        callback.onLoadSucceeded(spinner, position);
    }
}
