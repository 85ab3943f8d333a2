/*
 * Writes the shadow radius seekbar's value into the selected sticker's text bean and redraws it.
 * Without a selected sticker, the slider has no effect.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.widget.SeekBar;

class ShadowRadiusListener implements SeekBar.OnSeekBarChangeListener {
    final ShadowFragment fragment;

    ShadowRadiusListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The radius is the raw progress, applied for any change whether from the user or set in
        // code. The refresh after it makes the shadow redraw at once.
        if (fragment.getThumbnailActivity().getStickerManager().selectedItem != null) {
            fragment.getThumbnailActivity().getStickerManager().selectedItem.strokeText.getTextBean().setShadowRadius(progress);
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
