package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.helper.AccountHelper;

/**
 * Relays sign-in state changes from AccountHelper to the profile activity, passing the flag
 * unchanged.
 */
public final class MyProfileBooleanListener implements AccountHelper.AccountListener {
    private final MyProfileActivity activity;

    public MyProfileBooleanListener(MyProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSignedInChanged(boolean signedIn) {
        this.activity.onSignedInChanged(signedIn);
    }
}
