/*
 * Keeps the key and file path of one bitmap write, so that when this is a thread's uncaught
 * exception handler, a failure on that thread reaches the helper together with the write it
 * belonged to.
 */
package com.quasator.thumbnailmaker.util;

/**
 * Hands an uncaught failure of one write to BitmapSerializeHelper.handleWriteFailure.
 */
public final class SerializeExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final BitmapSerializeHelper helper;
    private final int key;
    private final String filePath;

    public SerializeExceptionHandler(BitmapSerializeHelper helper, int key, String filePath) {
        this.helper = helper;
        this.key = key;
        this.filePath = filePath;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        helper.handleWriteFailure(key, filePath, t, e);
    }
}
