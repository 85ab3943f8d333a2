package com.quasator.thumbnailmaker;

public final class ThumbnailMakerBooleanTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    /**
     * The flag is fixed at construction; updateVisibility gets the value captured then, not the
     * state at run time.
     */
    private final boolean visible;

    /**
     * Constructor that stores the activity and boolean arguments.
     *
     * @param activity target activity
     * @param visible boolean passed on to the activity
     */
    public ThumbnailMakerBooleanTask(
        ThumbnailMakerActivity activity,
        boolean visible
    ) {
        this.activity = activity;
        this.visible = visible;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#updateVisibility(boolean)}.
     */
    @Override
    public final void run() {
        activity.updateVisibility(
            visible
        );
    }
}
