/*
 * Result handler for requests whose reply needs no processing. Success posts the do-nothing
 * NoOpRunnable, while failure posts a SimpleErrorRunnable so the network-error toast shows on the
 * UI thread.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

import com.quasator.thumbnailmaker.util.ToastUtils;

class SimpleResponseCallback implements ApiClient.ResponseCallback<ResponseBean> {
    final MainActivity activity;

    SimpleResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(this.activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        // The response bean is not read.
        this.activity.runOnUiThread(NoOpRunnable.INSTANCE);
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new SimpleErrorRunnable(this));
    }
}
