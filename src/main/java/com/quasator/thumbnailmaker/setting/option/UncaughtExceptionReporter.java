/*
 * Uncaught-exception handler held in the static instance field, with a private constructor, that
 * forwards the failing thread and throwable to PicOpOptionActivity.access$900.
 */
package com.quasator.thumbnailmaker.setting.option;

public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {

    public static final UncaughtExceptionReporter instance = new UncaughtExceptionReporter();

    private UncaughtExceptionReporter() {
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        PicOpOptionActivity.access$900(t, e);
    }
}
