/*
 * Relays a paged resource-list result from ApiClient to a wrapped callback, switching to the
 * fragment's UI thread first. onResponse posts a ResponseDeliveryTask carrying the page, the
 * response and the wrapped callback. deliverResponse is a static step that records a
 * search-outcome event for page 1 and then forwards the response. A failure is posted as a
 * FailureDeliveryTask holding this object, and showNetworkError toasts the network_error string.
 */
package com.quasator.thumbnailmaker.fragment.search;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

class PagedResourceCallback implements ApiClient.ResponseCallback<GetResourceListResponse> {
    final CommunityFragment fragment;
    final ApiClient.ResponseCallback callback;
    /**
     * Page the request asked for; deliverResponse logs only when it is 1, so later pages of one
     * search add no events.
     */
    final int page;

    PagedResourceCallback(CommunityFragment fragment, ApiClient.ResponseCallback callback, int page) {
        this.fragment = fragment;
        this.callback = callback;
        this.page = page;
    }

    static void deliverResponse(int page, GetResourceListResponse response, ApiClient.ResponseCallback callback) {
        // Only the first page is logged
        if (page == 1 && response.getResources() != null) {
            // A first page with items logs the Yes event, an empty one the Blank event, and a null
            // list logs nothing.
            if (response.getResources().size() > 0) {
                EventLogger.logSearchCommunityYes();
            } else {
                EventLogger.logSearchCommunityBlank();
            }
        }
        // Reached for every page, even when getResources() is null, so logging never holds back
        // delivery.
        callback.onResponse(response);
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(fragment.getResources().getString(R.string.network_error));
    }

    @Override
    public void onResponse(GetResourceListResponse r) {
        // With no wrapped callback or a null getActivity(), the response is dropped and the wrapped callback
        // never hears of it.
        if (callback != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ResponseDeliveryTask(page, r, callback));
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new FailureDeliveryTask(this));
    }
}
