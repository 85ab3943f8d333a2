package com.quasator.thumbnailmaker.util;

/**
 * Defers HttpUtil.access$800(first, second) until the runnable is executed.
 */
public final class StringPairRunnable implements Runnable {
    private final String first;
    private final String second;

    public StringPairRunnable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        HttpUtil.access$800(first, second);
    }
}
