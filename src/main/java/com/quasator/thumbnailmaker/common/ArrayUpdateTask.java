/*
 * Runnable that passes its stored int array to DataHolder.copyBackgrounds when run.
 */
package com.quasator.thumbnailmaker.common;

public final class ArrayUpdateTask implements Runnable {
    private final int[] counts;

    public ArrayUpdateTask(int[] counts) {
        this.counts = counts;
    }

    @Override
    public final void run() {
        DataHolder.copyBackgrounds(counts);
    }
}
