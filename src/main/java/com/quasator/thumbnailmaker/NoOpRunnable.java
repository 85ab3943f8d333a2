package com.quasator.thumbnailmaker;

public final class NoOpRunnable implements Runnable {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
        // Nothing to do once the request succeeds
    }
}
