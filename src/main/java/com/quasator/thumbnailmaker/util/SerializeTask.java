/*
 * Carries the key, path and bitmap of one write so the helper's writeBitmap can run later as a
 * Runnable; run passes all three unchanged and does nothing else.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Bitmap;

/**
 * Runs one BitmapSerializeHelper.writeBitmap call on the helper's executor.
 */
public final class SerializeTask implements Runnable {
    private final BitmapSerializeHelper helper;
    private final int key;
    private final String filePath;
    private final Bitmap bitmap;

    public SerializeTask(BitmapSerializeHelper helper, int key, String filePath, Bitmap bitmap) {
        this.helper = helper;
        this.key = key;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        helper.writeBitmap(key, filePath, bitmap);
    }
}
