/*
 * Writes the contour width seekbar's value into the selected sticker's text bean and redraws it.
 * Slider moves are dropped while no sticker is selected.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.widget.SeekBar;

class ContourWidthListener implements SeekBar.OnSeekBarChangeListener {
    final ContourFragment fragment;

    ContourWidthListener(ContourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes straight into setContourWidth unscaled, and any change counts, including
        // ones set in code, since fromUser is ignored. The refresh after it makes the new width
        // visible.
        if (fragment.getThumbnailActivity().getStickerManager().selectedItem != null) {
            fragment.getThumbnailActivity().getStickerManager().selectedItem.strokeText.getTextBean().setContourWidth(progress);
            fragment.getThumbnailActivity().getStickerManager().selectedItem.strokeText.refresh();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
