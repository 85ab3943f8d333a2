/*
 * Receives the result of one background download started by ThumbnailAdapter and finishes it on
 * the UI thread. Failure hides the spinner and shows a network-error toast. Success posts a
 * LoadSucceededRunnable for the spinner and position, and onLoadSucceeded hides the spinner and
 * rebinds that card.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.util.DownloadManager;
import com.quasator.thumbnailmaker.util.ToastUtils;

class ThumbnailDownloadCallback implements DownloadManager.DownloadCallback {
    final ThumbnailAdapter adapter;
    final SpinKitView spinner;
    final int position;

    ThumbnailDownloadCallback(ThumbnailAdapter adapter, SpinKitView spinKitView, int i) {
        this.adapter = adapter;
        spinner = spinKitView;
        position = i;
    }

    public void onLoadFailed(SpinKitView spinKitView) {
        spinKitView.setVisibility(View.GONE);
        ToastUtils.showShortToast(adapter.activity.getString(R.string.network_error));
    }

    public void onLoadSucceeded(SpinKitView spinKitView, int i) {
        spinKitView.setVisibility(View.GONE);
        adapter.notifyItemChanged(i);
    }

    @Override
    public void onFailure() {
        // runOnUiThread is used because views and toasts must be handled on the UI thread,
        // whatever thread DownloadManager calls back on.
        adapter.activity.runOnUiThread(new SpinnerHideRunnable(this, spinner));
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new LoadSucceededRunnable(this, spinner, position));
    }
}
