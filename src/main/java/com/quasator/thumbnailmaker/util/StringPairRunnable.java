/*
 * Holds two strings so the download call can be queued on a handler or executor and executed
 * later.
 */
package com.quasator.thumbnailmaker.util;

/**
 * Defers HttpUtil.download(first, second) until the runnable is executed.
 */
public final class StringPairRunnable implements Runnable {
    /**
     * first and second are passed to HttpUtil.download in that order.
     */
    private final String first;
    private final String second;

    public StringPairRunnable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        HttpUtil.download(first, second);
    }
}
