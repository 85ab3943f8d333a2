/*
 * Receives the resource-status reply for a SelectCollectFragment request and moves handling to the
 * UI thread. A reply goes through a ResponseRunnable and a failure through a FailureRunnable. The
 * list and refresh flag given at construction are passed along with the reply, so
 * applyResourceStatus gets the same list that started the request.
 */
package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.List;

class CollectStatusCallback implements ApiClient.ResponseCallback<ResourceStatusResponse> {
    final SelectCollectFragment fragment;
    final List list;
    final boolean refresh;

    CollectStatusCallback(SelectCollectFragment fragment, List list, boolean refresh) {
        this.fragment = fragment;
        this.list = list;
        this.refresh = refresh;
    }

    public void showNetworkError() {
        fragment.loadingDialog.dismiss();
        ToastUtils.showShortToast(fragment.getString(R.string.network_error));
    }

    @Override
    public void onResponse(ResourceStatusResponse response) {
        // When the fragment has no activity, the reply is dropped and the loading dialog is left
        // as it is.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ResponseRunnable(this, response, list, refresh));
        }
    }

    public void handleStatus(ResourceStatusResponse response, List list, boolean refresh) {
        // The dialog is dismissed even when the status is null or empty. applyResourceStatus runs
        // only when at least one status entry came back.
        fragment.loadingDialog.dismiss();
        if (response != null && response.status != null && response.status.size() > 0) {
            fragment.applyResourceStatus(list, response, refresh);
        }
    }

    @Override
    public void onFailure() {
        // On failure the dialog is dismissed on the calling thread, before the UI-thread runnable
        // is posted.
        if (fragment.getActivity() != null) {
            fragment.loadingDialog.dismiss();
            fragment.getActivity().runOnUiThread(new FailureRunnable(this));
        }
    }


}
