/*
 * Click listener that passes every click, with the clicked view, to onFirstButtonClick of the
 * CollageAdjustLayout given at construction.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

/**
 * Lambda implementation of CollageAdjustLayout::onFirstButtonClick.
 */
public final class CollageAdjustFirstClickListener implements View.OnClickListener {

    private final CollageAdjustLayout layout;

    public CollageAdjustFirstClickListener(CollageAdjustLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View aView) {
        layout.onFirstButtonClick(aView);
    }
}
