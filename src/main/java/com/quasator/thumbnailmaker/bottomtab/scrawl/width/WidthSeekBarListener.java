/*
 * Turns each seek bar change, whether from touch or from code, into the new scrawl width. It
 * resizes the preview, stores the width in ScrawlConfig and then tells the SCRAWL tab type.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl.width;

import android.widget.SeekBar;

import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;

class WidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final WidthFragment fragment;

    WidthSeekBarListener(WidthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.fragment.updatePreviewSize(i);
        ScrawlConfig instance = ScrawlConfig.getInstance();
        instance.setWidth(i);
        // The shared config is passed on, so the SCRAWL handler sees the width stored just above.
        BottomTabType.SCRAWL.onDataSelected(this.fragment.getThumbnailActivity(), this.fragment, instance);
    }

    /**
     * Only progress values matter, so the start and end of a touch need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
