/*
 * Passes a YouTube task's completion to MyVideosActivity.onLoadResult with the captured executor
 * and progress dialog, for tasks whose result carries no value.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosVoidCallback implements YouTubeHelper.YouTubeTask.ResultCallback {
    final private MyVideosActivity activity;
    final private ExecutorService executorService;
    final private ProgressDialog2 progress;

    public VideosVoidCallback(MyVideosActivity activity, ExecutorService executorService, ProgressDialog2 progress) {
        this.activity = activity;
        this.executorService = executorService;
        this.progress = progress;
    }

    /**
     * A cast to Void only succeeds for null, since Void has no usable instances; a non-null result
     * throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        activity.onLoadResult(executorService, progress, (Void) result);
    }
}
