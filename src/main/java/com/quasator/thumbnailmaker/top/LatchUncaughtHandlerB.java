/*
 * Uncaught exception handler that passes its CountDownLatch with the failed thread and throwable
 * to the static PaintBoardFrameLayout.onLatchedTaskUncaughtException, adding no handling of its
 * own.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;

/**
 * Lambda forwarding uncaught exceptions to PaintBoardFrameLayout::onLatchedTaskUncaughtException.
 */
public final class LatchUncaughtHandlerB implements Thread.UncaughtExceptionHandler {

    private final CountDownLatch latch;

    public LatchUncaughtHandlerB(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void uncaughtException(Thread aThread, Throwable aThrowable) {
        PaintBoardFrameLayout.onLatchedTaskUncaughtException(latch, aThread, aThrowable);
    }
}
