/*
 * Runnable wrapper whose run calls the profile activity's updateProfile, so the update can be
 * posted or scheduled later.
 */
package com.quasator.thumbnailmaker.activity;

public final class MyProfileSecondTask implements Runnable {
    private final MyProfileActivity activity;

    public MyProfileSecondTask(MyProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.updateProfile();
    }
}
