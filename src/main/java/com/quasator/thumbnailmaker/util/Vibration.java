/*
 * Vibrates the device for the given number of milliseconds, looking up the system Vibrator service
 * on every call.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.os.Vibrator;

import com.quasator.thumbnailmaker.common.MyApplication;

public class Vibration {
    public static void vibrate2(long milliseconds) {
        Vibrator vib = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
