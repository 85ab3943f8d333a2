/*
 * Receives a YouTube task's untyped result and hands it to MyVideosActivity.onVideosResult
 * together with the executor and progress dialog captured at construction.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.VideoListTask;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosResultCallback implements YouTubeHelper.YouTubeTask.ResultCallback {

    final private MyVideosActivity videosActivity;
    final private ExecutorService executor;
    final private ProgressDialog2 progress;

    public VideosResultCallback(MyVideosActivity videosActivity, ExecutorService executor, ProgressDialog2 progress) {
        this.videosActivity = videosActivity;
        this.executor = executor;
        this.progress = progress;
    }

    /**
     * The cast expects a VideoListTask.VideoListResult; a non-null value of any other type throws
     * ClassCastException here, while null passes through.
     */
    @Override
    public final void onResult(Object result) {
        videosActivity.onVideosResult(executor, progress, (VideoListTask.VideoListResult) result);
    }
}
