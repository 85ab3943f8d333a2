/*
 * Runnable that calls MyApplication.onLuckyUserFetchFailed with the int stored at construction.
 */
package com.quasator.thumbnailmaker.common;

public final class AppInitTask implements Runnable {
    private final int value;

    public AppInitTask(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        MyApplication.onLuckyUserFetchFailed(value);
    }
}
