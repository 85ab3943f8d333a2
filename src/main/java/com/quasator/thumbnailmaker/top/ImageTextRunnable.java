/*
 * Runnable that hands its ImageText to PaintBoardFrameLayout.access$2800 each time it runs.
 */
package com.quasator.thumbnailmaker.top;

public final class ImageTextRunnable implements Runnable {

    private final ImageText text;

    public ImageTextRunnable(ImageText text) {
        this.text = text;
    }

    @Override
    public final void run() {
        PaintBoardFrameLayout.access$2800(text);
    }

}
