/*
 * Click listener that passes every click, with the clicked view, to onSecondButtonClick of the
 * CollageAdjustLayout given at construction.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

/**
 * Lambda implementation of CollageAdjustLayout::onSecondButtonClick.
 */
public final class CollageAdjustSecondClickListener implements View.OnClickListener {

    private final CollageAdjustLayout layout;

    public CollageAdjustSecondClickListener(CollageAdjustLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View aView) {
        layout.onSecondButtonClick(aView);
    }
}
