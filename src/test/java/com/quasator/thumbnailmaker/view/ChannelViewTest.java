/*
 * Opens the banner editor (ThumbnailMakerActivity with "type_ordinal" 1) and checks its device
 * picker: hidden until the channel entry is clicked, phone selected alone, and a mask drawn clear
 * in the middle and dimmed around it. Native graphics mode makes the mask's drawing produce real
 * pixels to read back.
 */
package com.quasator.thumbnailmaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelViewTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
    }

    /** The banner editor's device picker: a phone shows a strip of the banner, the rest is dimmed. */
    @Test
    public void theBannerEditorPreviewsTheBannerOnThePickedDevice() {
        ThumbnailMakerActivity editor = Robolectric.buildActivity(ThumbnailMakerActivity.class, new Intent().putExtra("type_ordinal", 1)).setup().get();
        // The picker is the first child of the channel container.
        View picker = ((ViewGroup) editor.findViewById(R.id.rl_tm_channel)).getChildAt(0);
        assertEquals(View.INVISIBLE, picker.getVisibility());
        editor.findViewById(R.id.ll_tm_channel).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());

        editor.findViewById(R.id.ll_mobile).performClick();
        assertTrue(editor.findViewById(R.id.ll_mobile).isSelected());
        assertFalse(editor.findViewById(R.id.ll_tv).isSelected());

        View mask = editor.findViewById(R.id.v_tm_channel_mask);
        // Laid out by hand at 256 by 144 because draw needs a size; the pixels below are read
        // against that size.
        mask.layout(0, 0, 256, 144);
        Bitmap preview = Bitmap.createBitmap(256, 144, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(preview));
        // The centre pixel is 0, fully transparent, so the strip shows the banner untouched.
        assertEquals(0, preview.getPixel(128, 72));
        // 0x99 is 153 of 255, a dimming 60 % opaque, both above the strip at y = 10 and beside it
        // at x = 20.
        assertEquals(0x99, Color.alpha(preview.getPixel(128, 10)));
        assertEquals(0x99, Color.alpha(preview.getPixel(20, 72)));
    }
}
