/*
 * Writes the contour blur seekbar's value into the selected sticker's text bean and redraws that
 * text. While no sticker is selected, slider moves change nothing.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.widget.SeekBar;

class ContourBlurListener implements SeekBar.OnSeekBarChangeListener {
    final ContourFragment fragment;

    ContourBlurListener(ContourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, whether made by the user or set in code, because fromUser
        // is not checked. The raw progress value becomes the blur with no scaling.
        if (fragment.getThumbnailActivity().getStickerManager().selectedItem != null) {
            fragment.getThumbnailActivity().getStickerManager().selectedItem.strokeText.getTextBean().setContourBlur(progress);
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
