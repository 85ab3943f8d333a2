/*
 * Runs ThumbnailDownloadCallback.onLoadFailed for one spinner, which hides it and shows a
 * network-error toast; it is posted through runOnUiThread because both of those touch the UI.
 */
package com.quasator.thumbnailmaker.adapter;

import com.github.ybq.android.spinkit.SpinKitView;

public final class SpinnerHideRunnable implements Runnable {
    private final ThumbnailDownloadCallback viewModel;
    private final SpinKitView spinner;

    public SpinnerHideRunnable(ThumbnailDownloadCallback callback, SpinKitView spinKitView) {
    	viewModel = callback;
        spinner = spinKitView;
    }

    @Override
    public final void run() {
        viewModel.onLoadFailed(spinner);
    }
}
