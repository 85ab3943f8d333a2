/*
 * Deletes one YouTube video by ID. Only the first ID passed to execute is used; with none, the
 * task makes no call and returns null.
 */
package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;

import java.io.IOException;

/**
 * Delete a YouTube video.
 */
public class VideoDeleteTask extends YouTubeHelper.YouTubeTask<String, Void, Void> {

    public VideoDeleteTask(Activity activity) {
        super(activity);
    }

    @Override
    protected Void runInBackground(String... videoId) throws IOException {
        Void result = null;
        if (videoId != null && videoId.length > 0) {
            String id = videoId[0];
            service.videos().delete(id).execute();
        }
        return result;
    }
}
