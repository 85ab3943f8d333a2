/*
 * Passes every contrast seek-bar change to applyContrast, which turns it into a factor; the end of
 * a drag is ignored.
 */
package com.quasator.thumbnailmaker.bottomtab.adjust;

import com.quasator.thumbnailmaker.view.MySeekBar;

class ContrastSeekListener implements MySeekBar.MySeekBarListener {
    ContrastSeekListener(BrightnessContrastFragment frag) { fragment = frag; }
    final BrightnessContrastFragment fragment;

    @Override
    public void onProgressChanged(float progress) {
        fragment.applyContrast(true, progress);
    }

    @Override
    public void onProgressFinished(float progress) {
    }
}
