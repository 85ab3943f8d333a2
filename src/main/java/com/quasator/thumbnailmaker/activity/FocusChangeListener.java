/*
 * Forwards focus changes to MyProfileActivity.handleFocusChange, passing the view and its new
 * focus state unchanged.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    private final MyProfileActivity activity;

    public FocusChangeListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.activity.handleFocusChange(view, hasFocus);
    }
}
