/*
 * Runnable that calls CutoutView.resetPosition when run, so the reset can be posted to the view's
 * handler.
 */
package com.quasator.thumbnailmaker.view;

public final class CutoutViewRunnable implements Runnable {
    private final CutoutView cutoutView;

    public CutoutViewRunnable(CutoutView cutoutView) {
        this.cutoutView = cutoutView;
    }

    @Override
    public final void run() {
        cutoutView.resetPosition();
    }
}
