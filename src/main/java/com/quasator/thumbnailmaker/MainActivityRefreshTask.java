package com.quasator.thumbnailmaker;

/**
 * Runs MainActivity.refresh when executed; the activity stays referenced until the task runs.
 */
public final class MainActivityRefreshTask implements Runnable {
    private final MainActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public MainActivityRefreshTask(
        MainActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link MainActivity#refresh()}.
     */
    @Override
    public final void run() {
        activity.refresh(
        );
    }
}
