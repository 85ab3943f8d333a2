/*
 * Stateless Runnable shared as one instance; running it calls UploadActivity's static
 * postTroublesome, so it holds no activity reference.
 */
package com.quasator.thumbnailmaker.activity;

public final class UploadActivityPostRunner implements Runnable {
    public static final UploadActivityPostRunner INSTANCE = new UploadActivityPostRunner();

    private UploadActivityPostRunner() {
    }

    @Override
    public final void run() {
        UploadActivity.postTroublesome();
    }
}
