package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;

import java.util.List;

/**
 * Holds a status reply until run on the UI thread, then hands it to the callback's handleStatus.
 */
final class ResponseRunnable implements Runnable {
    private final CollectStatusCallback callback;
    private final ResourceStatusResponse response;
    private final List list;
    private final boolean refresh;

    ResponseRunnable(CollectStatusCallback callback, ResourceStatusResponse response, List list, boolean refresh) {
        this.callback = callback;
        this.response = response;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        callback.handleStatus(response, list, refresh);
    }
}
