/*
 * Turns a YouTube task's cancel event into a call to the static MyVideosActivity.stopTasks. That
 * call receives the executor and progress dialog captured at construction, which ties it to this
 * task's own executor and dialog.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class ExecutorCancelListener implements YouTubeHelper.YouTubeTask.CancelListener {

    final private ExecutorService executorService;
    final private ProgressDialog2 progress;

    public ExecutorCancelListener(ExecutorService executorService, ProgressDialog2 progress) {
        this.executorService = executorService;
        this.progress = progress;
    }

    /**
     * Nothing is cancelled here directly; all of the work is left to stopTasks.
     */
    @Override
    public final void onCancel() {
        MyVideosActivity.stopTasks(executorService, progress);
    }
}
