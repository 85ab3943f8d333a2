package com.quasator.thumbnailmaker.fragment.search;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;

/**
 * Holds one page of results until run on the UI thread, then delivers it through
 * PagedResourceCallback.deliverResponse.
 */
final class ResponseDeliveryTask implements Runnable {
    private final int page;
    private final GetResourceListResponse response;
    private final ApiClient.ResponseCallback callback;

    ResponseDeliveryTask(int page, GetResourceListResponse response, ApiClient.ResponseCallback callback) {
        this.page = page;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PagedResourceCallback.deliverResponse(this.page, this.response, this.callback);
    }
}
