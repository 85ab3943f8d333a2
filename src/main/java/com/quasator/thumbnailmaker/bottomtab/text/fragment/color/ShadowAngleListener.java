/*
 * Converts the shadow angle slider's value, in degrees, into unit shadow offsets on the selected
 * sticker's text and redraws it. Nothing is updated while no sticker is selected.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.view.MySeekBar;

class ShadowAngleListener implements MySeekBar.MySeekBarListener {
    final ShadowFragment fragment;

    ShadowAngleListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(float angle) {

    }

    @Override
    public void onProgressChanged(float angle) {
        if (fragment.getThumbnailActivity().getStickerManager().selectedItem != null) {
            TextBean bean = fragment.getThumbnailActivity().getStickerManager().selectedItem
                    .strokeText.getTextBean();
            // X is the negated cosine and Y the sine of the angle, so the offset length is 1.
            // Example: 0° gives X = -1, Y = 0, and 90° gives X ≈ 0, Y = 1.
            bean.setShadowX((float) (-Math.cos(angle * Math.PI / 180)));
            fragment.getThumbnailActivity().getStickerManager().selectedItem
                    .strokeText.getTextBean().setShadowY((float) (Math.sin(angle * Math.PI / 180)));
            fragment.getThumbnailActivity().getStickerManager().selectedItem.strokeText.refresh();
        }
    }
}
