package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;

/**
 * Posted to the UI thread, so the inner callback gets the resource list there.
 */
public final class DeliverResponseRunnable implements Runnable {
    private final ApiClient.ResponseCallback callback;
    private final GetResourceListResponse response;

    public DeliverResponseRunnable(ApiClient.ResponseCallback callback, GetResourceListResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.onResponse(response);
    }
}
