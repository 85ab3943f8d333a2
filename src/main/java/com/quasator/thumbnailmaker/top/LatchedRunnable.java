/*
 * Runnable that pairs a CountDownLatch with a task and, when run, passes both unchanged to
 * PaintBoardFrameLayout.access$2200.
 */
package com.quasator.thumbnailmaker.top;

import java.util.concurrent.CountDownLatch;

public final class LatchedRunnable implements Runnable {

    private final CountDownLatch latch;
    private final Runnable task;

    public LatchedRunnable(CountDownLatch latch, Runnable task) {
        this.latch = latch;
        this.task = task;
    }

    @Override
    public final void run() {
        PaintBoardFrameLayout.access$2200(latch, task);
    }
}
