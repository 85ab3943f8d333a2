/*
 * Turns a YouTube task's error event into a call to the static MyVideosActivity.showError, passing
 * the executor and progress dialog captured at construction along with the exception received.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class ExecutorErrorListener implements YouTubeHelper.YouTubeTask.ErrorListener {

    final private ExecutorService executorService;
    final private ProgressDialog2 progress;

    public ExecutorErrorListener(ExecutorService executorService, ProgressDialog2 progress) {
        this.executorService = executorService;
        this.progress = progress;
    }

    /**
     * The exception is passed through unchanged; nothing here catches or wraps it.
     */
    @Override
    public final void onError(Exception e) {
        MyVideosActivity.showError(executorService, progress, e);
    }
}
