/*
 * Supplies the account-check task that runAccountTask runs, building a new AccountCheckTask on
 * each get so that retry can replace a task that has already run.
 */
package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;

public final class VideoSearchFactory implements YouTubeHelper.TaskFactory {
    private final Activity activity;
    private final YouTubeHelper.AccountListener callback;

    public VideoSearchFactory(Activity activity, YouTubeHelper.AccountListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object get() {
        return new YouTubeHelper.AccountCheckTask(activity, callback);
    }

}
