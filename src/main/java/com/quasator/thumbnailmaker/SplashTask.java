package com.quasator.thumbnailmaker;

/**
 * Runs SplashActivity.loadData when executed; the activity stays referenced until the task runs.
 */
public final class SplashTask implements Runnable {
    private final SplashActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public SplashTask(
        SplashActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link SplashActivity#loadData()}.
     */
    @Override
    public final void run() {
        activity.loadData(
        );
    }
}
