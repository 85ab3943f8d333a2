/*
 * Appends each page of community search results to the fragment's adapter. On the first empty page
 * it adds one blank ResourceBean as a placeholder and turns off load-more. It writes straight to
 * the fragment's refreshLayout, adapter and endReached fields, so onResponse must run on the UI
 * thread. Failures are posted there as a ListFailureTask.
 */
package com.quasator.thumbnailmaker.fragment.search;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.Collections;

class ResourceListCallback implements ApiClient.ResponseCallback<GetResourceListResponse> {
    final CommunityFragment fragment;

    ResourceListCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(fragment.getResources().getString(R.string.network_error));
    }

    @Override
    public void onResponse(GetResourceListResponse r) {
        // Runs first so the load-more indicator stops on every response, whatever it holds.
        fragment.refreshLayout.finishLoadMore();
        // Empty result: show a single placeholder item once
        if (r.getResources().size() == 0 && !fragment.endReached) {
            fragment.adapter.addItems(Collections.singletonList(new ResourceBean()));
            // Set once, so a later empty page takes the else branch and adds no second
            // placeholder.
            fragment.endReached = true;
            fragment.refreshLayout.setEnableLoadMore(false);
        } else {
            fragment.adapter.addItems(r.getResources());
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new ListFailureTask(this));
    }
}
