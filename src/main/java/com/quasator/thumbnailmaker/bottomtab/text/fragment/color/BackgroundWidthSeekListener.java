package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.widget.SeekBar;

class BackgroundWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BackgroundFragment fragment;

    BackgroundWidthSeekListener(BackgroundFragment fragment) {

        this.fragment = fragment;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.getThumbnailActivity().getCanvasLayout().selectedItem != null) {
            // Writes only after a drag has started and while a background color exists.
            // isUserSeeking is set on touch and reset when the touch ends.
            if (fragment.isUserSeeking && fragment.hasBackgroundColor()) {
                fragment.getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().setBackgroundWidth(seekBar.getProgress());
                fragment.getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.refresh();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.isUserSeeking = true;
    }

    /**
     * On release, the bar resets to 0 with a hint if the text has no background color.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.clearIfNoColor(seekBar);
        fragment.isUserSeeking = false;
    }
}
