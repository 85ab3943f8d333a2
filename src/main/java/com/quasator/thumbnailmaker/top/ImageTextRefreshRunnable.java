/*
 * Runnable that passes its ImageText to the static PaintBoardFrameLayout.refresh each time it
 * runs, so the call can be scheduled.
 */
package com.quasator.thumbnailmaker.top;

/**
 * Lambda implementation of PaintBoardFrameLayout::refresh.
 */
public final class ImageTextRefreshRunnable implements Runnable {

    private final ImageText imageText;

    public ImageTextRefreshRunnable(ImageText imageText) {
        this.imageText = imageText;
    }

    @Override
    public final void run() {
        PaintBoardFrameLayout.refresh(imageText);
    }
}
