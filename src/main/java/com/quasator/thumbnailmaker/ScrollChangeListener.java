/*
 * Passes every scroll change of the view it is attached to, with the new and old x and y offsets,
 * straight to the activity's onScrollChanged.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    private final MainActivity activity;

    public ScrollChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        this.activity.onScrollChanged(view, i, i2, i3, i4);
    }
}
