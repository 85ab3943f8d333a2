/*
 * Keeps the selected text's background height in step with BackgroundFragment's height seek bar. A
 * progress change is written into the bean only while an item is selected and hasBackgroundColor
 * is true; on release, clearIfNoColor resets the bar when there is no color.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.widget.SeekBar;

class BackgroundHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BackgroundFragment fragment;

    BackgroundHeightSeekListener(BackgroundFragment fragment) {

        this.fragment = fragment;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.getThumbnailActivity().getCanvasLayout().selectedItem != null) {
            // There is no fromUser check, so once this listener is attached, progress set from
            // code, as in updateFromBean, is also written back.
            if (fragment.hasBackgroundColor()) {
                fragment.getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().setBackgroundHeight((int) (progress));
                fragment.getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.refresh();

            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.clearIfNoColor(seekBar);
    }
}
