/*
 * Receives the result of one filter download started by FilterItemAdapter. It moves the UI work
 * onto the activity's UI thread through small Runnables, which call back into onDownloadFailed or
 * onDownloadSuccess. It works through the adapter's package-private activity, listener and
 * selectedFilename fields.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.util.DownloadManager;
import com.quasator.thumbnailmaker.util.ToastUtils;

class FilterDownloadCallback implements DownloadManager.DownloadCallback {
    final FilterItemAdapter adapter;
    final FilterBean.ItemBean bean;
    final SpinKitView progressView;

    FilterDownloadCallback(FilterItemAdapter adapter, FilterBean.ItemBean bean, SpinKitView spinKitView) {
        this.adapter = adapter;
        this.bean = bean;
        this.progressView = spinKitView;
    }

    @Override
    public void onFailure() {
        // runOnUiThread runs the task at once if the call is already on the UI thread and posts it
        // otherwise; either way, the view changes below happen on the UI thread.
        this.adapter.activity.runOnUiThread(new FilterDownloadFailureRunnable(this, this.progressView));
    }

    @Override
    public void onSuccess() {
        this.adapter.activity.runOnUiThread(new FilterDownloadSuccessRunnable(this, this.bean, this.progressView));
    }

    public void onDownloadFailed(SpinKitView spinKitView) {
        spinKitView.setVisibility(View.GONE);
        ToastUtils.showShortToast(this.adapter.activity.getString(R.string.network_error));
    }

    public void onDownloadSuccess(FilterBean.ItemBean itemBean, SpinKitView spinKitView) {
        // With a null listener the notification is skipped, but the spinner and the selection
        // still update.
        if (this.adapter.listener != null) {
            this.adapter.listener.onFilterSelected(itemBean);
        }
        spinKitView.setVisibility(View.GONE);
        // Marking the downloaded filter as selected and rebinding all rows moves the check mark to
        // it and drops its download icon, because the file now exists.
        this.adapter.selectedFilename = itemBean.getFilename();
        this.adapter.notifyDataSetChanged();
    }
}
