/*
 * Implements YouTubeHelper.AccountListener by passing every sign-in state change, unchanged, to
 * updateSignInState on the PicOpOptionActivity given at construction.
 */
package com.quasator.thumbnailmaker.setting.option;

import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

public final class BooleanCallback implements YouTubeHelper.AccountListener {
    private final PicOpOptionActivity activity;

    public BooleanCallback(PicOpOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSignedInChanged(boolean isSignedIn) {
        activity.updateSignInState(isSignedIn);
    }
}
