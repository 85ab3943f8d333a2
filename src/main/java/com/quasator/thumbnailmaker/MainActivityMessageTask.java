package com.quasator.thumbnailmaker;

/**
 * Holds the activity and message from construction, so showMessage can run later as a Runnable
 * with exactly those values.
 */
public final class MainActivityMessageTask implements Runnable {
    private final MainActivity activity;

    private final String message;

    /**
     * Constructor that stores the activity and string arguments.
     *
     * @param activity target activity
     * @param message string passed on to the activity
     */
    public MainActivityMessageTask(
        MainActivity activity,
        String message
    ) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Delegates to {@link MainActivity#showMessage(String)}.
     */
    @Override
    public final void run() {
        activity.showMessage(
            message
        );
    }
}
