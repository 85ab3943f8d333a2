/*
 * Forwards each progress change of the brightness seek bar to the fragment, which applies it to
 * the paint board at once.
 */
package com.quasator.thumbnailmaker.bottomtab.adjust;

import com.quasator.thumbnailmaker.view.MySeekBar;

class BrightnessSeekListener implements MySeekBar.MySeekBarListener {
    BrightnessSeekListener(BrightnessContrastFragment frag) { fragment = frag; }
    final BrightnessContrastFragment fragment;

    @Override
    public void onProgressChanged(float progress) {
        fragment.applyBrightness(true, progress);
    }

    @Override
    public void onProgressFinished(float progress) {
    }
}
