/*
 * Shared stateless Runnable that calls the static SplashActivity.preloadCollections; the private
 * constructor leaves INSTANCE as its only object.
 */
package com.quasator.thumbnailmaker;

public final class SplashStartTask implements Runnable {
    public static final SplashStartTask INSTANCE = new SplashStartTask(
    );

    private SplashStartTask() {}

    /**
     * Delegates to {@link SplashActivity#preloadCollections()}.
     */
    @Override
    public final void run() {
        SplashActivity.preloadCollections(
        );
    }
}
