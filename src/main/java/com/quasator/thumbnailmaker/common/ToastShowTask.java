/*
 * Runnable that calls show on the Toast stored at construction, so showing it can be handed to
 * anything that runs Runnables.
 */
package com.quasator.thumbnailmaker.common;

import android.widget.Toast;

public final class ToastShowTask implements Runnable {
    private final Toast toast;

    public ToastShowTask(Toast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        toast.show();
    }
}
