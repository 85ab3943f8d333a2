/*
 * Robolectric test of CropActivity's square crop. A 400 by 200 PNG is written to the cache and the
 * activity is opened on it through pic_path. Its crop view is laid out at 1000 by 1000 and told
 * the image size, and option 2 is chosen. The picture returned under selected_img_path must then
 * be 200 by 200: the whole height of the wide picture.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CropActivityTest {

    @Test
    public void squareCropOfAWidePictureKeepsItsHeight() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        BitmapUtil.saveBitmapAsPngSafely(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), picture.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("pic_path", picture.getPath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();
        // Layout and image size are set by hand so the crop frame has real bounds to work from in
        // the test.
        crop.mCropView.layout(0, 0, 1000, 1000);
        crop.mCropView.setImageSize(400, 200);
        crop.onCropSelected(2);

        crop.performCrop();
        // Runs the tasks posted to the main looper, so the finish and the result intent are in
        // place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the saved picture's size, without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("selected_img_path"), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
    }
}
