/*
 * Main-thread task that creates ToastHelper's shared toast on first use, then updates its duration
 * and text and shows it, so every message goes through the same Toast object.
 */
package com.quasator.thumbnailmaker.util;

final class ToastRunnable implements Runnable {
    final int duration;
    final CharSequence text;

    ToastRunnable(int duration, CharSequence text) {
        this.duration = duration;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            if (ToastHelper.toast == null) {
                ToastHelper.toast = ToastHelper.createToast();
            }
            ToastHelper.toast.setDuration(duration);
            ToastHelper.toast.setText(text);
            ToastHelper.toast.show();
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
