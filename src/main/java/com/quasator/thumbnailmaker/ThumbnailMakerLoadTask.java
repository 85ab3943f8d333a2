package com.quasator.thumbnailmaker;

import java.util.concurrent.CountDownLatch;

import com.quasator.thumbnailmaker.top.BitmapFlagsHolder;

/**
 * Passes paths, holder and latch to loadPaths unchanged. The array is stored by reference, so
 * edits made before run are seen. This task never counts the latch down itself.
 */
public final class ThumbnailMakerLoadTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    private final String[] paths;

    private final BitmapFlagsHolder callback;

    private final CountDownLatch latch;

    /**
     * Constructor that stores the activity and the arguments passed on to it.
     *
     * @param activity target activity
     * @param paths string array passed on to the activity
     * @param callback holder passed on to the activity
     * @param latch latch passed on to the activity
     */
    public ThumbnailMakerLoadTask(
        ThumbnailMakerActivity activity,
        String[] paths,
        BitmapFlagsHolder callback,
        CountDownLatch latch
    ) {
        this.activity = activity;
        this.paths = paths;
        this.callback = callback;
        this.latch = latch;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#loadPaths(String[], BitmapFlagsHolder, CountDownLatch)}.
     */
    @Override
    public final void run() {
        activity.loadPaths(
            paths,
            callback,
            latch
        );
    }
}
