/*
 * Result handler for a report request. Both outcomes are posted to the UI thread: success posts
 * the shared ReportSuccessRunnable toast, and failure posts a ReportErrorRunnable that calls back
 * into showNetworkError.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

import com.quasator.thumbnailmaker.util.ToastUtils;

class ReportResponseCallback implements ApiClient.ResponseCallback<ResponseBean> {
    final MainActivity activity;

    ReportResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(this.activity.getResources().getString(R.string.network_error));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        // One shared instance is enough because the success toast needs no state.
        this.activity.runOnUiThread(ReportSuccessRunnable.INSTANCE);
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new ReportErrorRunnable(this));
    }
}
