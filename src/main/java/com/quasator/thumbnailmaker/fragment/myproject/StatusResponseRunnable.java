package com.quasator.thumbnailmaker.fragment.myproject;

import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;

import java.util.List;

/**
 * Holds a status reply until run on the UI thread, then hands it to the callback's handleStatus.
 */
public final class StatusResponseRunnable implements Runnable {
    private final StatusRequestCallback callback;
    private final ResourceStatusResponse response;
    private final List list;
    private final boolean isRefresh;

    public StatusResponseRunnable(StatusRequestCallback callback, ResourceStatusResponse response, List list, boolean isRefresh) {
        this.callback = callback;
        this.response = response;
        this.list = list;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void run() {
        this.callback.handleStatus(this.response, this.list, this.isRefresh);
    }
}
