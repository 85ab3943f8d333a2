/*
 * Task factory for YouTubeHelper. Each get call returns whatever the profile activity's createTask
 * yields for the executor captured here, typed as a plain Object, and nothing is cached between
 * calls.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.util.concurrent.ExecutorService;

public final class MyProfileExecutorTask implements YouTubeHelper.TaskFactory {
    private final MyProfileActivity activity;
    private final ExecutorService executor;

    public MyProfileExecutorTask(MyProfileActivity activity, ExecutorService executorService) {
        this.activity = activity;
        this.executor = executorService;
    }

    @Override
    public final Object get() {
        return this.activity.createTask(this.executor);
    }
}
