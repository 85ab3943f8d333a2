/*
 * Runnable that calls init on the MyApplication instance it was given, so that call can be handed
 * to anything that runs Runnables.
 */
package com.quasator.thumbnailmaker.common;

public final class ApplicationStartTask implements Runnable {
    private final MyApplication application;

    public ApplicationStartTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        application.init();
    }
}
