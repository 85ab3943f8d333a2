/*
 * Runnable that calls applyColor on the held ImageTextDialogListener each time it runs, so the
 * call can be handed to a scheduler.
 */
package com.quasator.thumbnailmaker.top;

/**
 * Lambda implementation of ImageTextDialogListener::applyColor.
 */
public final class DeferredFlushRunnable implements Runnable {

    private final ImageTextDialogListener target;

    public DeferredFlushRunnable(ImageTextDialogListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.applyColor();
    }
}
