/*
 * Uncaught exception handler that passes its CountDownLatch with the failed thread and throwable
 * to the static PaintBoardFrameLayout.onLatchedWorkerUncaughtException, adding no handling of its
 * own.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;

/**
 * Lambda forwarding uncaught exceptions to PaintBoardFrameLayout::onLatchedWorkerUncaughtException.
 */
public final class LatchUncaughtHandlerA implements Thread.UncaughtExceptionHandler {

    private final CountDownLatch latch;

    public LatchUncaughtHandlerA(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void uncaughtException(Thread aThread, Throwable aCause) {
        PaintBoardFrameLayout.onLatchedWorkerUncaughtException(latch, aThread, aCause);
    }
}
