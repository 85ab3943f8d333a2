/*
 * Click listener that passes every clicked view to PhotoDisplayActivity.onViewClick on the
 * activity captured at construction.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;

public final class PhotoClickListener implements View.OnClickListener {
    private final PhotoDisplayActivity activity;

    public PhotoClickListener(PhotoDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onViewClick(view);
    }
}
