/*
 * Defers a video query. get() calls queryVideos on the captured MyVideosActivity with the captured
 * executor and progress dialog and returns its result, so every call to get() starts a new query.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosQueryTask implements YouTubeHelper.TaskFactory {
    final private MyVideosActivity videosActivity;

    final private ExecutorService executor;
    final private ProgressDialog2 progress;

    public VideosQueryTask(MyVideosActivity videosActivity, ExecutorService executor, ProgressDialog2 progress) {
        this.videosActivity = videosActivity;
        this.executor = executor;
        this.progress = progress;
    }

    @Override
    public final Object get() {
        return videosActivity.queryVideos(executor, progress);
    }
}
