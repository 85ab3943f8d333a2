/*
 * Seek-bar listener that writes the bar's progress as the blur of the collage's center or corner
 * part, then asks the collage view to rebuild its drawing.
 */
package com.quasator.thumbnailmaker.top;

import android.widget.SeekBar;

class CollageBlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    final CollageAdjustLayout layout;

    CollageBlurSeekListener(CollageAdjustLayout collageAdjustLayout) {
        this.layout = collageAdjustLayout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are applied, so setting the progress in code does not
        // write back, and nothing happens while no collage view exists.
        if (layout.activity.getPaintBoard().collageView != null && fromUser) {
            // An adjustTarget of 0 selects the center; any other value selects the corner.
            if (layout.adjustTarget == 0) {
                layout.activity.getPaintBoard().collageView.getCollageBean().getCenter().setBlur(progress);
            } else {
                layout.activity.getPaintBoard().collageView.getCollageBean().getCorner().setBlur(progress);
            }
            layout.activity.getPaintBoard().collageView.updateCollage();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
