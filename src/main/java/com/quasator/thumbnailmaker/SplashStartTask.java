package com.quasator.thumbnailmaker;

/**
 * Holds no state, so one shared INSTANCE serves every caller.
 */
public final class SplashStartTask implements Runnable {
    public static final SplashStartTask INSTANCE = new SplashStartTask(
    );

    private SplashStartTask() {}

    /**
     * Delegates to {@link SplashActivity#access$800()}.
     */
    @Override
    public final void run() {
        SplashActivity.access$800(
        );
    }
}
