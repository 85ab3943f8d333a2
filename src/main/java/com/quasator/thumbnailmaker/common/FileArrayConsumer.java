/*
 * Value callback that casts each received value to File and passes it, with the shared int array,
 * to DataHolder.scanCopiedFile. A non-File value throws ClassCastException.
 */
package com.quasator.thumbnailmaker.common;

import java.io.File;

import com.quasator.thumbnailmaker.util.ValueCallback;

public final class FileArrayConsumer implements ValueCallback {
    private final int[] counts;

    public FileArrayConsumer(int[] counts) {
        this.counts = counts;
    }

    @Override
    public final void accept(Object o) {
        DataHolder.scanCopiedFile(counts, (File) o);
    }
}
