/*
 * Shows toast messages from any thread by sending a ToastRunnable to the main thread. That
 * runnable reuses the one shared Toast held in the package-visible toast field.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.widget.Toast;

import com.quasator.thumbnailmaker.common.MyApplication;

import toast.safe.wrapper.core.SafeToast;

public class ToastHelper {
    static Toast toast;
    private static final Context appContext = MyApplication.sContext;

    public static void show(CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(CharSequence text, int duration) {
        ThreadUtils.runOnMainThread(new ToastRunnable(duration, text));
    }

    public static Toast createToast() {
        // Created with empty text. ToastRunnable sets the real text and duration before each show.
        return SafeToast.makeText(appContext, "", Toast.LENGTH_SHORT);
    }

}
