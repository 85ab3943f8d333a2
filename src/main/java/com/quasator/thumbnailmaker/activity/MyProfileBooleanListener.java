package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

/**
 * Relays sign-in state changes from YouTubeHelper to the profile activity, passing the flag
 * unchanged.
 */
public final class MyProfileBooleanListener implements YouTubeHelper.AccountListener {
    private final MyProfileActivity activity;

    public MyProfileBooleanListener(MyProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSignedInChanged(boolean signedIn) {
        this.activity.onSignedInChanged(signedIn);
    }
}
