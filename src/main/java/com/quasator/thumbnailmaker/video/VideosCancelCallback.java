/*
 * Sends a YouTube task's cancel event to cancelTask on the MyVideosActivity instance given at
 * construction, together with the progress dialog and executor captured then. Unlike
 * ExecutorCancelListener, it calls an instance method, so it keeps a reference to the activity.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosCancelCallback implements YouTubeHelper.YouTubeTask.CancelListener {
    final private MyVideosActivity activity;
    final private ProgressDialog2 progress;
    final private ExecutorService executor;

    public VideosCancelCallback(MyVideosActivity activity, ProgressDialog2 progress, ExecutorService executor) {
        this.activity = activity;
        this.progress = progress;
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        // Arguments go in the order cancelTask declares: dialog first, then executor.
        activity.cancelTask(progress, executor);
    }
}
