/*
 * Thread factory that delegates each thread creation to the static
 * PaintBoardFrameLayout.newLatchedThread, passing the shared CountDownLatch along with the
 * runnable to wrap.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

/**
 * Lambda implementation of PaintBoardFrameLayout::newLatchedThread.
 */
public final class LatchThreadFactory implements ThreadFactory {

    private final CountDownLatch latch;

    public LatchThreadFactory(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final Thread newThread(Runnable aRunnable) {
        return PaintBoardFrameLayout.newLatchedThread(latch, aRunnable);
    }
}
