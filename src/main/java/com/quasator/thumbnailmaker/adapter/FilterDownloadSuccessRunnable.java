/*
 * Fixes the callback, the filter item and its spinner in final fields when it is built, so that
 * whichever thread later runs it, onDownloadSuccess receives those same three objects.
 */
package com.quasator.thumbnailmaker.adapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.bean.FilterBean;

/**
 * Runs on the UI thread and delegates to onDownloadSuccess, which applies the downloaded filter.
 */
public final class FilterDownloadSuccessRunnable implements Runnable {
    private final FilterDownloadCallback callback;
    private final FilterBean.ItemBean bean;
    private final SpinKitView progressView;

    public FilterDownloadSuccessRunnable(FilterDownloadCallback filterDownloadCallback, FilterBean.ItemBean bean, SpinKitView spinKitView) {
        this.callback = filterDownloadCallback;
        this.bean = bean;
        this.progressView = spinKitView;
    }

    @Override
    public final void run() {
        this.callback.onDownloadSuccess(this.bean, this.progressView);
    }
}
