/*
 * Builds an inverting colour lookup table laid out like the filter files and checks that
 * LutFilter.applyColorLut maps two pixels through it while leaving their alpha alone.
 */
package com.quasator.thumbnailmaker.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LutFilterTest {

    /** A 512x512 LUT of 8x8 tiles (blue), each 64x64 (red across, green down), as the filter files are laid out. */
    private static Bitmap invertingLut() {
        int[] px = new int[512 * 512];
        for (int b = 0; b < 64; b++)
            for (int g = 0; g < 64; g++)
                for (int r = 0; r < 64; r++) {
                    // Blue picks the tile: column b % 8, row b / 8; inside it red runs across and
                    // green down. For example, b = 9 is tile (1, 1), whose origin is (64, 64).
                    int x = (b % 8) * 64 + r, y = (b / 8) * 64 + g;
                    // Each of the 64 levels covers 4 input values, and the table stores 255 minus
                    // 4 × level.
                    px[y * 512 + x] = Color.rgb(255 - r * 4, 255 - g * 4, 255 - b * 4);
                }
        return Bitmap.createBitmap(px, 512, 512, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void appliesLutKeepingAlpha() {
        Bitmap img = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        img.setPixel(0, 0, Color.argb(200, 0, 128, 255));
        img.setPixel(1, 0, Color.argb(255, 40, 8, 100));
        Bitmap out = LutFilter.applyColorLut(img, invertingLut(), true);
        // 0 is level 0 and gives 255; 128 is level 32 and gives 127; 255 is level 63 and gives 3.
        // For the second pixel, 40, 8 and 100 are levels 10, 2 and 25 and give 215, 247 and 155.
        assertEquals(Color.argb(200, 255, 127, 3), out.getPixel(0, 0));
        assertEquals(Color.argb(255, 215, 247, 155), out.getPixel(1, 0));
    }
}
