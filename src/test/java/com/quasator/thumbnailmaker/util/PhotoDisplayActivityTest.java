/*
 * Saves a 40 by 20 PNG in the cache, opens PhotoDisplayActivity with its path under "pic_path",
 * checks that the image view shows a drawable and that a tap on it finishes the activity. Debounce
 * is reset first so an earlier test's click state cannot block the tap.
 */
package com.quasator.thumbnailmaker.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PhotoDisplayActivityTest {

    @Before
    public void clicksOn() throws Exception {
        Debounce.reset();
    }

    @Test
    public void showsThePhotoAndATapCloses() {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The file must exist before the activity is built, since the activity reads the path from
        // its starting intent.
        BitmapUtil.saveBitmapAsPngSafely(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), picture.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDisplayActivity.class).putExtra("pic_path", picture.getPath());
        PhotoDisplayActivity display = Robolectric.buildActivity(PhotoDisplayActivity.class, intent).setup().get();
        android.widget.ImageView photo = display.findViewById(R.id.iv_photo_display);
        // A drawable here shows the activity loaded the file it was given.
        assertNotNull(photo.getDrawable());
        photo.performClick();
        assertTrue(display.isFinishing());
    }
}
