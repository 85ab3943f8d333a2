/*
 * Checks the pixel math of BitmapFilter on 4 by 4 single-colour bitmaps. Native graphics mode
 * makes Robolectric really compute the pixels. One test uses the two-number constructor; the other
 * uses an overlay filter that takes the brightness from PaintBoardFrameLayout's static fields once
 * its type is set to 2. @After puts those fields back to 0 and 1.0.
 */
package com.quasator.thumbnailmaker.bottomtab.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapFilterTest {

    private static Bitmap plain(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @After
    public void reset() {
        PaintBoardFrameLayout.brightness = 0f;
        PaintBoardFrameLayout.contrast = 1.0f;
    }

    @Test
    public void brightnessAddsToEachChannelAndContrastSpreadsFromTheMiddle() {
        // Brightness 0.2 adds 51 (0.2 × 255) to each channel: 100 becomes 151, 0 becomes 51, and
        // 250 would be 301, so it is clamped to 255.
        int brighter = new BitmapFilter(1.0f, 0.2f).apply(plain(Color.rgb(100, 0, 250)), false).getPixel(1, 1);
        assertEquals(Color.rgb(151, 51, 255), brighter);
        // Contrast 1.5 spreads each channel from 128: 100 becomes 128 − 28 × 1.5 = 86, 128 stays
        // put, and 200 becomes 128 + 72 × 1.5 = 236.
        int steeper = new BitmapFilter(1.5f, 0f).apply(plain(Color.rgb(100, 128, 200)), false).getPixel(1, 1);
        assertEquals(Color.rgb(86, 128, 236), steeper);
    }

    @Test
    public void aFilterMadeAnAdjustmentKeepsItsOverlayAndTakesTheBoardValues() {
        BitmapFilter warm = new BitmapFilter(false, "warm.png", Collections.emptyList(), Arrays.asList("warm.png"), false);
        int warmOnly = warm.apply(plain(Color.GRAY), true).getPixel(1, 1);
        // Only a change is checked here; the overlay's exact colour is not pinned down.
        assertNotEquals(Color.GRAY, warmOnly);
        PaintBoardFrameLayout.brightness = 0.2f;
        warm.type = 2;
        int adjusted = warm.apply(plain(Color.GRAY), true).getPixel(1, 1);
        // Brightness 0.2 adds 51 to the red channel of the overlay result, capped at 255.
        assertEquals(Math.min(255, Color.red(warmOnly) + 51), Color.red(adjusted));
    }
}
