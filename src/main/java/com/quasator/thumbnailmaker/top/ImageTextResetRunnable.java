/*
 * Runnable that passes its ImageText to the static PaintBoardFrameLayout.copyMashupToVideo each
 * time it runs, so the call can be scheduled.
 */
package com.quasator.thumbnailmaker.top;

/**
 * Lambda implementation of PaintBoardFrameLayout::copyMashupToVideo.
 */
public final class ImageTextResetRunnable implements Runnable {

    private final ImageText imageText;

    public ImageTextResetRunnable(ImageText imageText) {
        this.imageText = imageText;
    }

    @Override
    public final void run() {
        PaintBoardFrameLayout.copyMashupToVideo(imageText);
    }
}
