/*
 * Color selection callback that hands the selected color id, unchanged and possibly null, to
 * onColorSelected of the CollageAdjustLayout it was built with.
 */
package com.quasator.thumbnailmaker.top;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

/**
 * Lambda implementation of CollageAdjustLayout::onColorSelected.
 */
public final class CollageAdjustSelectionListener implements TextColorAdapter.OnColorSelectedListener {

    private final CollageAdjustLayout layout;

    public CollageAdjustSelectionListener(CollageAdjustLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onColorSelected(Integer colorId) {
        layout.onColorSelected(colorId);
    }
}
