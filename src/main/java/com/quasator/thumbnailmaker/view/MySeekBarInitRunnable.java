/*
 * Runnable that calls MySeekBar.initLayout; the seek bar posts it so setup runs after layout.
 */
package com.quasator.thumbnailmaker.view;

public final class MySeekBarInitRunnable implements Runnable {
    private final MySeekBar seekBar;

    public MySeekBarInitRunnable(MySeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void run() {
        seekBar.initLayout();
    }
}
