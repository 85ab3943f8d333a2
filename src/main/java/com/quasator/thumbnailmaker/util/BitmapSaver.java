/*
 * Writes a bitmap into the app's external cache directory and reports success as a boolean. It
 * also provides small helpers for storage paths and the mount state. The file name alone decides
 * the compression format.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    public static boolean saveBitmap(Bitmap bitmap, String outputName, Context context){
        if (!isExternalStorageMounted()){
            return false;
        }
        BufferedOutputStream bos = null;
        File cacheDir = context.getExternalCacheDir();
        try{
            // A null outputName makes the File constructor throw NullPointerException, which is
            // caught below so the method returns false.
            bos = new BufferedOutputStream(new FileOutputStream(new File(cacheDir, outputName)));
            // A name containing .png or .PNG is written as lossless PNG. Anything else, for
            // example photo.webp, is written as JPEG at quality 100.
            if (outputName != null && (outputName.contains(".png") || outputName.contains(".PNG"))){
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            }
            else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            bos.flush();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            if (null != bos){
                try {
                    bos.close();
                    bos = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public static String getCacheDirPath(Context context){
        return context.getExternalCacheDir().getAbsolutePath();
    }

    public static String getPublicDirPath(String dirType){
        return Environment.getExternalStoragePublicDirectory(dirType).toString();
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
