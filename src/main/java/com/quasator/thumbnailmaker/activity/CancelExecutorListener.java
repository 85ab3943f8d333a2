/*
 * Adapts a YouTube task's cancel callback to the static MyProfileActivity.cancelExecutor, passing
 * the ExecutorService captured at construction so the cancel acts on that executor.
 */
package com.quasator.thumbnailmaker.activity;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class CancelExecutorListener implements YouTubeHelper.YouTubeTask.CancelListener {
    private final ExecutorService executor;

    public CancelExecutorListener(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        MyProfileActivity.cancelExecutor(this.executor);
    }
}
