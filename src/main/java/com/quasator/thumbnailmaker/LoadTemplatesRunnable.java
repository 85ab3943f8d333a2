/*
 * Defers a loadTemplates call. The position and response callback are captured at construction and
 * passed to the activity when run, so the request can be posted to another thread or queue.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;

public final class LoadTemplatesRunnable implements Runnable {
    private final MainActivity activity;
    private final int position;
    private final ApiClient.ResponseCallback callback;

    public LoadTemplatesRunnable(MainActivity mainActivity, int i, ApiClient.ResponseCallback responseCallback) {
        this.activity = mainActivity;
        this.position = i;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        this.activity.loadTemplates(this.position, this.callback);
    }
}
