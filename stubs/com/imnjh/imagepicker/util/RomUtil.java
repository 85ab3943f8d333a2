// Stand-in for the ROM check of the com.imnjh.imagepicker library (not on Maven Central): tells
// whether the device is a Sony one.
package com.imnjh.imagepicker.util;

import android.os.Build;

public class RomUtil {

    public enum Rom {
        SONY, OTHER
    }

    public static Rom getRom() {
        return "sony".equalsIgnoreCase(Build.MANUFACTURER) ? Rom.SONY : Rom.OTHER;
    }
}
