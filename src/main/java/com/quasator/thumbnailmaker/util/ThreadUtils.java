/*
 * Runs work on the main thread: directly when already on it, otherwise by posting it through a
 * lazily created Handler bound to the main looper, optionally after a delay in milliseconds.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static Handler sHandler;
    private static ExecutorService threadPool = Executors.newFixedThreadPool(5);


    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()){
            runnable.run();
        }
        else {
            runOnMainThreadDelayed(runnable, 0);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        // The handler is created on first use. It is always bound to the main looper, so the
        // posting thread does not matter.
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }

        sHandler.postDelayed(runnable, delay);
    }
}
