/*
 * Defers a thumbnail edit. The constructor captures the activity, the thumbnail path, the executor
 * and the progress dialog, and get() passes all four to EditThumbnailActivity.editThumbnail and
 * returns its result unchanged as the task's value.
 */
package com.quasator.thumbnailmaker.video;

import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class EditThumbnailTask implements YouTubeHelper.TaskFactory {
    final private EditThumbnailActivity activity;
    final private String thumbnailPath;
    final private ExecutorService service;
    final private ProgressDialog2 progress;

    public EditThumbnailTask(EditThumbnailActivity activity, String thumbnailPath, ExecutorService service,
                             ProgressDialog2 progress) {
        this.activity = activity;
        this.thumbnailPath = thumbnailPath;
        this.service = service;
        this.progress = progress;
    }

    /**
     * Each call runs the edit again, because the factory keeps no result of its own.
     */
    @Override
    public final Object get() {
        return activity.editThumbnail(thumbnailPath, service, progress);
    }
}
