/*
 * Click listener that passes every click, with the clicked view, to onThirdButtonClick of the
 * HelpActivity given at construction.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

/**
 * Lambda implementation of HelpActivity::onThirdButtonClick.
 */
public final class HelpActivityThirdClickListener implements View.OnClickListener {

    private final HelpActivity activity;

    public HelpActivityThirdClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View aView) {
        activity.onThirdButtonClick(aView);
    }
}
