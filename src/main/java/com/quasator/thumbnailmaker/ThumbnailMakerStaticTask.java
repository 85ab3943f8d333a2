package com.quasator.thumbnailmaker;

public final class ThumbnailMakerStaticTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public ThumbnailMakerStaticTask(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#refreshCache(ThumbnailMakerActivity)}.
     */
    @Override
    public final void run() {
        // refreshCache is static, so the stored activity is passed as an argument instead of being
        // the receiver.
        ThumbnailMakerActivity.refreshCache(
            activity
        );
    }
}
