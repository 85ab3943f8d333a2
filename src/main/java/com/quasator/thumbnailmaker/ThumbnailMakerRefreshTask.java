package com.quasator.thumbnailmaker;

/**
 * Runs ThumbnailMakerActivity.refreshViews when executed; the activity stays referenced until the
 * task runs.
 */
public final class ThumbnailMakerRefreshTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public ThumbnailMakerRefreshTask(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#refreshViews()}.
     */
    @Override
    public final void run() {
        activity.refreshViews(
        );
    }
}
