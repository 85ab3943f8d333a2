/*
 * Relays a resource-list response to an optional inner callback on the UI thread through
 * DeliverResponseRunnable. A failure instead posts a NetworkErrorRunnable, which shows the
 * network-error toast.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;

import com.quasator.thumbnailmaker.util.ToastUtils;

class ResourceListCallback implements ApiClient.ResponseCallback<GetResourceListResponse> {
    final MainActivity activity;
    final ApiClient.ResponseCallback callback;

    ResourceListCallback(MainActivity activity, ApiClient.ResponseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(this.activity.getResources().getString(R.string.network_error));
    }

    @Override
    public void onResponse(GetResourceListResponse getResourceListResponse) {
        ApiClient.ResponseCallback responseCallback = this.callback;
        // If the inner callback is null, the response is dropped and nothing is posted.
        if (responseCallback != null) {
            this.activity.runOnUiThread(new DeliverResponseRunnable(responseCallback, getResourceListResponse));
        }
    }

    @Override
    public void onFailure() {
        // The failure toast is shown whether or not an inner callback was given.
        this.activity.runOnUiThread(new NetworkErrorRunnable(this));
    }
}
