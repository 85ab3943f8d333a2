/*
 * Returns 0 for opaque white and otherwise the same RGB forced fully opaque, so 0x80FF0000 becomes
 * 0xFFFF0000.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Color;

public class ColorUtil {
    //白の場合は0を返し、それ以外は不透明にします。
    public static int toArgb(int rgb) {
        int argb = rgb == Color.WHITE ? 0 : Color.argb(255, ((16711680 & rgb) >> 16),
                (65280 & rgb) >> 8, 255 & rgb);
        return argb;
    }
}
