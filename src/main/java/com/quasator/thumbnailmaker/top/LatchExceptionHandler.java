/*
 * Uncaught-exception handler that forwards the thread and throwable, together with the
 * CountDownLatch given at construction, to PaintBoardFrameLayout.access$1300.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;

public final class LatchExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final CountDownLatch latch;

    public LatchExceptionHandler(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        PaintBoardFrameLayout.access$1300(latch, t, e);
    }
}
