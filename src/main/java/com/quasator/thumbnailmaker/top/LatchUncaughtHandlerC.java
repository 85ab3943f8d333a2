/*
 * Uncaught exception handler that passes its CountDownLatch with the failed thread and throwable
 * to the static PaintBoardFrameLayout.onLatchedThreadUncaughtException, adding no handling of its
 * own.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;

/**
 * Lambda forwarding uncaught exceptions to PaintBoardFrameLayout::onLatchedThreadUncaughtException.
 */
public final class LatchUncaughtHandlerC implements Thread.UncaughtExceptionHandler {

    private final CountDownLatch latch;

    public LatchUncaughtHandlerC(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void uncaughtException(Thread aThread, Throwable aCause) {
        PaintBoardFrameLayout.onLatchedThreadUncaughtException(latch, aThread, aCause);
    }
}
