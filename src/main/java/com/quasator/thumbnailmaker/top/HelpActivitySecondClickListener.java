/*
 * Click listener that passes every click, with the clicked view, to onSecondButtonClick of the
 * HelpActivity given at construction.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

/**
 * Lambda implementation of HelpActivity::onSecondButtonClick.
 */
public final class HelpActivitySecondClickListener implements View.OnClickListener {

    private final HelpActivity activity;

    public HelpActivitySecondClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View aView) {
        activity.onSecondButtonClick(aView);
    }
}
