/*
 * Runnable that invalidates a PaintView when run, so that posting it schedules a redraw.
 */
package com.quasator.thumbnailmaker.top;

public final class PaintViewInvalidator implements Runnable {
    private final PaintView view;

    public PaintViewInvalidator(PaintView view)  {
        this.view = view;
    }

    @Override
    public final void run() {
        view.invalidate();
    }
}
