/*
 * Defers loading of the video list. The constructor captures two activity references, an executor
 * and a progress dialog, and get() calls videosActivity.loadVideos with the other three and
 * returns whatever it yields as the task's result.
 */
package com.quasator.thumbnailmaker.video;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class VideosLoadTask implements YouTubeHelper.TaskFactory {
    final private MyVideosActivity videosActivity;
    /**
     * Passed to loadVideos as a plain Activity, separate from videosActivity, which is the object
     * that receives the call.
     */
    final private Activity myActivity;
    final private ExecutorService executorService;
    final private ProgressDialog2 progress;

    public VideosLoadTask(MyVideosActivity videosActivity,
                          Activity myActivity,
                          ExecutorService executorService,
                          ProgressDialog2 progress) {
        this.videosActivity = videosActivity;
        this.myActivity = myActivity;
        this.executorService = executorService;
        this.progress = progress;
    }

    @Override
    public final Object get() {
        return videosActivity.loadVideos(myActivity, executorService, progress);
    }
}
