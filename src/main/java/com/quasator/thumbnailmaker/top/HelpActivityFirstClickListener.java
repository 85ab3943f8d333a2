/*
 * Click listener that passes every click, with the clicked view, to onFirstButtonClick of the
 * HelpActivity given at construction.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

/**
 * Lambda implementation of HelpActivity::onFirstButtonClick.
 */
public final class HelpActivityFirstClickListener implements View.OnClickListener {

    private final HelpActivity activity;

    public HelpActivityFirstClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View aView) {
        activity.onFirstButtonClick(aView);
    }
}
