/*
 * Error listener for YouTube tasks that passes each exception, along with the executor captured at
 * construction, to the profile activity's static onTaskError method.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.util.concurrent.ExecutorService;

public final class MyProfileErrorHandler implements YouTubeHelper.YouTubeTask.ErrorListener {
    private final ExecutorService executor;

    public MyProfileErrorHandler(ExecutorService executorService) {
        this.executor = executorService;
    }
    @Override
    public final void onError(Exception exc) {
        MyProfileActivity.onTaskError(this.executor, exc);
    }
}
