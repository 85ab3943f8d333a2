/*
 * Runnable that moves a MySeekBar thumb to a stored 0–1 track fraction when run, delayed by
 * setProgress until after layout.
 */
package com.quasator.thumbnailmaker.view;

public final class MySeekBarProgressRunnable implements Runnable {
    private final MySeekBar seekBar;
    private final float progress;

    public MySeekBarProgressRunnable(MySeekBar seekBar, float progress) {
        this.seekBar = seekBar;
        this.progress = progress;
    }

    @Override
    public final void run() {
        seekBar.setThumbPosition(progress);
    }
}
