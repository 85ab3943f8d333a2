/*
 * Runnable that defers a profile refresh: running it calls the profile activity's refreshProfile
 * with no arguments.
 */
package com.quasator.thumbnailmaker.activity;

public final class MyProfileRefreshTask implements Runnable {
    private final MyProfileActivity activity;

    public MyProfileRefreshTask(MyProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.refreshProfile();
    }
}
