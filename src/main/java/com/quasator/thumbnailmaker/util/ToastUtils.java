/*
 * Shows a short toast on the application context. It makes a new Toast on each call and does not
 * switch threads.
 */
package com.quasator.thumbnailmaker.util;

import android.widget.Toast;

import com.quasator.thumbnailmaker.common.MyApplication;

public class ToastUtils {
    public static void showShortToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
