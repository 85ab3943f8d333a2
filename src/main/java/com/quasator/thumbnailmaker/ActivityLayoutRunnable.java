/*
 * Wraps the activity's layoutViews call in a Runnable so it can be posted and run later.
 */
package com.quasator.thumbnailmaker;

public final class ActivityLayoutRunnable implements Runnable {
    private final MainActivity activity;

    public ActivityLayoutRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.layoutViews();
    }
}
