/*
 * Runnable that calls rescaleGuides on the held ImageText each time it runs, so the call can be
 * scheduled.
 */
package com.quasator.thumbnailmaker.top;

/**
 * Lambda implementation of ImageText::rescaleGuides.
 */
public final class ImageTextUpdateRunnable implements Runnable {

    private final ImageText imageText;

    public ImageTextUpdateRunnable(ImageText imageText) {
        this.imageText = imageText;
    }

    @Override
    public final void run() {
        imageText.rescaleGuides();
    }
}
