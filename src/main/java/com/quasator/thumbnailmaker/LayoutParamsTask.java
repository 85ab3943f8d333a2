package com.quasator.thumbnailmaker;

import android.widget.RelativeLayout;

/**
 * Stores the params by reference; changes made to that object before run are what
 * applyLayoutParams receives.
 */
public final class LayoutParamsTask implements Runnable {
    private final ThumbnailMakerActivity activity;

    private final RelativeLayout.LayoutParams params;

    /**
     * Constructor that stores the activity and layout parameters.
     *
     * @param activity target activity
     * @param params layout parameters passed on to the activity
     */
    public LayoutParamsTask(
        ThumbnailMakerActivity activity,
        RelativeLayout.LayoutParams params
    ) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#applyLayoutParams(RelativeLayout.LayoutParams)}.
     */
    @Override
    public final void run() {
        activity.applyLayoutParams(
            params
        );
    }
}
