/*
 * Sends a YouTube task's error to handleError on the MyVideosActivity instance given at
 * construction. The call carries the executor and progress dialog captured then, plus the
 * exception received.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosErrorCallback implements YouTubeHelper.YouTubeTask.ErrorListener {

    final private MyVideosActivity videosActivity;
    final private ExecutorService executor;
    final private ProgressDialog2 progress;

    public VideosErrorCallback(MyVideosActivity videosActivity, ExecutorService executor, ProgressDialog2 progress) {
        this.videosActivity = videosActivity;
        this.executor = executor;
        this.progress = progress;
    }

    @Override
    public final void onError(Exception e) {
        // The exception reaches handleError unwrapped and comes after the executor and dialog
        // arguments.
        videosActivity.handleError(executor, progress, e);
    }
}
