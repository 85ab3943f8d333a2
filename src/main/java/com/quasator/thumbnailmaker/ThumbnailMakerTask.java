package com.quasator.thumbnailmaker;

/**
 * Runs ThumbnailMakerActivity.loadPages when executed; the activity stays referenced until the
 * task runs.
 */
public final class ThumbnailMakerTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public ThumbnailMakerTask(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#loadPages()}.
     */
    @Override
    public final void run() {
        activity.loadPages(
        );
    }
}
