package com.prilaren.feedback.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Null when the file is missing or is no image.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Saves a JPEG copy in the feedback cache folder and returns its path, or null when the write
     * fails.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(AppContext.context.getCacheDir(), "feedback");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
