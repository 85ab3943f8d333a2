/*
 * Runnable that calls NetworkUtil.requestLuckyUserProbability with the task, callback and executor
 * captured at construction. This lets that request be started later by whatever runs this
 * Runnable. All three references are final and are passed on unchanged.
 */
package com.quasator.thumbnailmaker.common;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.util.ValueCallback;

public final class BackgroundTaskRunner implements Runnable {
    private final Runnable task;
    private final ValueCallback callback;
    private final ExecutorService executor;

    public BackgroundTaskRunner(Runnable task, ValueCallback callback, ExecutorService executor) {
        this.task = task;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        NetworkUtil.requestLuckyUserProbability(task, callback, executor);
    }
}
