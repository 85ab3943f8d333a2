/*
 * Passes a YouTube task's result to MyProfileActivity.loadProfiles, together with the
 * ExecutorService captured at construction. The result is cast to a raw List: null passes through,
 * and any other non-List value throws ClassCastException.
 */
package com.quasator.thumbnailmaker.activity;

import java.util.List;
import java.util.concurrent.ExecutorService;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class ProfileLoadCallback implements YouTubeHelper.YouTubeTask.ResultCallback {
    private final MyProfileActivity activity;
    private final ExecutorService executor;

    public ProfileLoadCallback(MyProfileActivity activity, ExecutorService executor) {
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.loadProfiles(this.executor, (List) result);
    }
}
