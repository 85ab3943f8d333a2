/*
 * Decodes, scales, rotates, recolors, copies and saves Android bitmaps, and has no state: every
 * member is static. Most decoders first run a bounds-only pass with inJustDecodeBounds to read
 * outWidth and outHeight, then decode again with a sample size or density pair chosen from those
 * numbers. decodeBitmap and decodeBitmapFromPath pick a source by path prefix: asset URL,
 * android.resource URL, or plain file. Several decoders finish in rotateBitmapByExif, which turns
 * the EXIF orientation from getExifRotation into a rotateBitmap call and recycles the unrotated
 * input. The save helpers report failure as false rather than throwing.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import org.opencv.core.Size;

public class BitmapUtil {


    /**
     * Converts the heap ceiling to whole megabytes, so 536870912 bytes gives 512; a zero report
     * falls back to 256.
     */
    private static int getMaxMemoryMb() {
        long mMaxMemory = Runtime.getRuntime().maxMemory();
        return  (mMaxMemory != 0) ? (int) (mMaxMemory / (1024 * 1024)) : 256; // max memory (MB)
    }

    /**
     * Integer division truncates, so 1000x1000 (4,000,000 bytes) gives 3, and anything under
     * 262,144 pixels gives 0.
     */
    private static int getBitmapSizeMb(int width, int height) {
        //android bitmaps always take up 4 bytes per pixel
        return width * height * 4 / 1024 / 1024;
    }

    /**
     * The share of the heap, in getMaxMemoryMb units, that decodeScaledBitmap lets one decoded
     * bitmap use; SDK levels above 24 get the larger share.
     */
    private static float getDensityScale() {
        if (Build.VERSION.SDK_INT > 24) {
            return 0.045f;
        } else {
            return 0.038f;
        }
    }

    /**
     * Decodes the asset at full size through the application-wide context; a missing asset or any
     * other exception is printed and yields null.
     */
    public static Bitmap loadAssetBitmap(String filename) {
        AssetManager assetManager = MyApplication.getContext().getAssets();

        try {
            InputStream inputStream = assetManager.open(filename);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads path from the assets when it names an asset, such as "background/1.jpg", and from
     * the file system otherwise.
     */
    public static Bitmap loadBitmap(String path) {
        if (FileUtil.assetExists(path)) {
            return loadAssetBitmap(path);
        }
        // BitmapFactory returns null here for a missing or unreadable file.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Checks the "filter/" asset folder before AppConfig.filterDirPath, so an asset wins over a
     * file of the same name; null when neither exists or decoding throws.
     */
    public static Bitmap loadFilterBitmap(String filename) {

        try {

            if (FileUtil.assetExists("filter/" + filename)) {

                AssetManager assetManager = MyApplication.getContext().getAssets();
                InputStream inputStream = assetManager.open("filter/" + filename);

                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;

            }
            // The name is appended directly, so filterDirPath must already end with a separator.
            if (new File(AppConfig.filterDirPath + filename).exists()) {

                return BitmapFactory.decodeFile(AppConfig.filterDirPath + filename);

            }
            return null;

        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // low-quality decode
    public static Bitmap decodeThumbnail(Context context, String path) {
        // Sampling is by a power of two from computeSampleSize, so a larger source keeps both
        // sides above 750 rather than landing on it.
        return decodeSampledBitmapFromPath(context, path, 750, 750);
    }


    /**
     * Reads bounds and EXIF rotation, then decodes with a density pair that makes BitmapFactory
     * scale by inTargetDensity/inDensity. Example: 256 MB heap on SDK above 24 gives a budget of
     * 11.52 MB; 4000x3000 reports 45 MB, memScale = sqrt(45/11.52) ≈ 1.976, inTargetDensity =
     * (int)(160/1.976) = 80, so the bitmap decodes at half size, about 2000x1500.
     */
    public static Bitmap decodeScaledBitmap(Context context, String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        int exifRotation = getExifRotation(filePath);
        int width = options.outWidth;
        int height = options.outHeight;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // scale down when the decoded bitmap would exceed a share of the heap
        final int maxMemory = getMaxMemoryMb();
        float memScale = 1f;
        if (getBitmapSizeMb(width, height) > maxMemory * getDensityScale()) {
            memScale = (float) Math.sqrt((getBitmapSizeMb(width, height)) / (float) (maxMemory * getDensityScale()));
        }

        options.inJustDecodeBounds = false;
        // With memScale 1 both densities are 160 and no scaling happens; a larger memScale lowers
        // only the target.
        options.inDensity = 160;
        options.inTargetDensity = (int)(160/ memScale);
        Bitmap inputImage = null;

        if ((inputImage = BitmapFactory.decodeFile(filePath, options)) == null) {
            return null;
        }

        // Clearing the density tag keeps later drawing from scaling the bitmap again by the
        // density it was decoded with.
        inputImage.setDensity(Bitmap.DENSITY_NONE);

        // createBitmap may hand back its input unchanged, so the decoded bitmap is recycled only
        // when a distinct rotated copy exists; recycling a shared instance would invalidate the
        // result.
        if (exifRotation != 0) {
            Bitmap input = rotateBitmap(exifRotation, inputImage);

            if ((inputImage != input) && !inputImage.isRecycled()) {
                inputImage.recycle();
                System.gc();
            }
            inputImage = input;
        }

        return inputImage;
    }


    /**
     * Starts at 1 and doubles while half of each side divided by the factor still exceeds the
     * request, so when sampling happens both result sides stay above the request. Example:
     * 4000x3000 with 750x750 gives halves 2000x1500; at 1 both exceed, at 2 the height gives 750,
     * not above 750, so 2 is returned and the decode is 2000x1500.
     */
    private static int computeSampleSize(BitmapFactory.Options options,
                                         int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the request on both sides keep a factor of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // keep doubling while both halved sides still exceed the target
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromPath(Context context,
                                                     String pathName,
                                                     int displayWidth,
                                                     int displayHeight) {
        return decodeSampledBitmapFromPath(context, pathName, displayWidth, displayHeight, true);
    }

    public static Bitmap decodeSampledBitmapFromPath(Context context,
                                                     String pathName,
                                                     int displayWidth,
                                                     int displayHeight,
                                                     boolean onlyDecodeBoundsFirst) {
        // 首先，设置inJustDecodeBounds=true来获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass always uses decodeFile; for asset or resource URLs it cannot read the
        // path, outWidth and outHeight become -1, and computeSampleSize returns 1.
        BitmapFactory.decodeFile(pathName, options);
        // 计算inSampleSize
        options.inJustDecodeBounds = false;

        options.inSampleSize = computeSampleSize(options,
                displayWidth,
                displayHeight);
        // 根据计算的inSampleSize，再次解析图片
        return decodeBitmap(context, pathName, options);
    }

    /**
     * Decodes with the caller's options, so a caller that sets inJustDecodeBounds gets only the
     * out fields filled, as getImageWidth relies on, while others get a sampled bitmap. A null
     * context or empty path returns null before any decoding.
     */
    public static Bitmap decodeBitmap(Context context, String imagePath, BitmapFactory.Options options) {
        try {
            if (context == null || TextUtils.isEmpty(imagePath)) {
                return null;
            }

            Bitmap bitmap = null;

            final String assetColor = "file:///android_asset";
            final String androidResource = "android.resource://";

            if (imagePath.startsWith(assetColor)) {
                String assetFileName = imagePath.substring(assetColor.length() + 1);
                try {
                    AssetManager assetManager = context.getAssets();
                    InputStream inputStream = assetManager.open(assetFileName);
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (imagePath.startsWith(androidResource)) {

                try {
                    File sampleFile = new File(imagePath);
                    // The id is the last path segment, so ".../123" decodes resource 123; a
                    // non-numeric segment throws NumberFormatException, which is printed and
                    // leaves bitmap null.
                    int resId = Integer.valueOf(sampleFile.getName());
                    bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            }

            // Matches "rotate" anywhere in the path, directory names included. For a bounds-only
            // decode bitmap is null, so the quarter turn throws, the outer catch returns null, and
            // the options keep the unrotated dimensions.
            if (imagePath.contains("rotate")) {
                return rotateBitmapQuarterTurn(bitmap);
            }

            return bitmap;

        }catch (Exception e) {
            // any failure yields null
        }

        return null;
    }

    /**
     * Same prefix dispatch as decodeBitmap but at full size with default options and no "rotate"
     * handling; each failing branch yields null instead of throwing.
     */
    public static Bitmap decodeBitmapFromPath(Context context, String imagePath) {

        if (context == null || TextUtils.isEmpty(imagePath)) {
            return null;
        }

        Bitmap bitmap = null;

        final String assetColor = "file:///android_asset";
        final String androidResource = "android.resource://";

        if (imagePath.startsWith(assetColor)) {
            String assetFileName = imagePath.substring(assetColor.length() + 1);
            try {
                AssetManager assetManager = context.getAssets();
                InputStream inputStream = assetManager.open(assetFileName);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }
        if (imagePath.startsWith(androidResource))
        {
            try {
                File sampleFile = new File(imagePath);
                int resId = Integer.valueOf(sampleFile.getName());
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        bitmap = BitmapFactory.decodeFile(imagePath);

        return bitmap;
    }

    /**
     * Maps the orientation tag to 0, 90, 180 or 270 degrees; mirrored orientations, a missing tag
     * and an unreadable file all give 0.
     */
    public static int getExifRotation(String filePath) {
        int rotated = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);

            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL );
            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90: rotated = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: rotated = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: rotated = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotated;
    }

    ////////////////////////// bitmap manipulation /////////////////////////

    public static Bitmap rotateBitmapQuarterTurn(Bitmap bitmap) {
        // A quarter turn swaps the sides, so 400x300 comes back 300x400, with filtering on.
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);  /* 翻转90度 */
        Bitmap afterBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return afterBitmap;
    }

    /**
     * Moves the pixels through a memory-mapped temp file: copies them out, recycles the caller's
     * bitmap, allocates a fresh one of the same size and config and copies them back. After
     * success the caller's reference is recycled and only the returned bitmap may be used; if an
     * IOException hits before the recycle, the original is returned untouched.
     */
    public static Bitmap remapBitmapThroughFile(Bitmap originBmp) {
        File tempFile = null;
        RandomAccessFile raf = null;
        try {
            tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + UUID.randomUUID());
            raf = new RandomAccessFile(tempFile, "rw");
            int width = originBmp.getWidth();
            int height = originBmp.getHeight();
            Bitmap.Config config = originBmp.getConfig();

            FileChannel fc = raf.getChannel();
            // rowBytes*height is exactly what copyPixelsToBuffer writes, e.g. 4000*800 = 3,200,000
            // bytes for 1000x800 ARGB_8888; a READ_WRITE mapping grows the file to that length.
            MappedByteBuffer map = fc.map(FileChannel.MapMode.READ_WRITE, 0, originBmp.getRowBytes() * height);
            originBmp.copyPixelsToBuffer(map);
            originBmp.recycle();
            System.gc();
            originBmp = Bitmap.createBitmap(width, height, config);
            ((Buffer) map).position(0);
            originBmp.copyPixelsFromBuffer(map);
            fc.close();
            raf.close();
            tempFile.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // closing the file also closes its channel
            FileUtil.closeQuietly(raf);
            // Deleting here also removes the file on failure paths; on success it was already
            // deleted and this is a no-op.
            if (tempFile != null) {
                tempFile.delete();
            }
        }
        return originBmp;
    }

    /**
     * One factor newWidth/width for both axes keeps the aspect ratio, so 1200x800 to 600 uses 0.5
     * and gives 600x400. Any exception is swallowed and the unscaled input returned.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origin, double newWidth) {
        if(origin == null) return null;
        try {
            float width = origin.getWidth();
            float height = origin.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = ((float)newWidth / width);
            matrix.postScale(scaleWidth, scaleWidth);
            origin = Bitmap.createBitmap(origin, 0, 0, (int) width,
                    (int) height, matrix, true);
        } catch (Exception e) {
        }

        return origin;
    }

    /**
     * Same as scaleBitmapToWidth but keyed on height; a null origin throws inside the try, is
     * caught, and null is returned.
     */
    public static Bitmap scaleBitmapToHeight(Bitmap origin, double newHeight) {

        try {
            float width = origin.getWidth();
            float height = origin.getHeight();
            Matrix matrix = new Matrix();
            float scaleHeight = ((float) newHeight / height);
            matrix.postScale(scaleHeight, scaleHeight);
            origin = Bitmap.createBitmap(origin, 0, 0, (int) width,
                    (int) height, matrix, true);
        } catch (Exception e) {
        }
        return origin;
    }

    /**
     * Scales like scaleBitmapToWidth, then copies to mutable RGB_565, dropping alpha; there is no
     * null guard or catch, so failures propagate.
     */
    public static Bitmap scaleBitmapToRgb565(Bitmap origin, double newWidth) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float)newWidth / width);
        matrix.postScale(scaleWidth, scaleWidth);
        origin = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);

        return origin.copy(Bitmap.Config.RGB_565, true);
    }

    /**
     * sizeLimit is in KB. A first encode at quality 100 is measured; if too large, one retry uses
     * quality in proportion to limit over size, e.g. 400 KB with limit 100 gives
     * floor(100/400*100) = 25. The result may still exceed the limit, and PNG ignores quality. The
     * bytes are decoded back, so the returned bitmap carries the compression loss.
     */
    public static Bitmap compressBitmapToSize(Bitmap bitMap, Bitmap.CompressFormat format, int sizeLimit) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(format, 100, baos);
        int size = baos.toByteArray().length / 1024;
        if (size > sizeLimit) {
            // scale the quality by the ratio of the size limit to the current size (KB)
            int quality = (int) java.lang.Math.floor((double) sizeLimit * 1.0 / (double) size * 100.0);
            baos.reset();
            bitMap.compress(format, quality, baos);
        }
        Bitmap bm = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return bm;
    }

    /**
     * The save's boolean is not consulted; the rotated bitmap is returned either way.
     */
    public static Bitmap rotateBitmapAndSave(int degree, Bitmap bitmap, String path) {
        Bitmap resizeBmp;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        saveBitmapAsPngSafely(resizeBmp, path);
        return resizeBmp;
    }

    /**
     * Brightness and saturation run as two separate GPUImage passes, each rendering a new bitmap.
     * If an exception occurs after the first pass, the brightness-only result is returned; before
     * it, the input.
     */
    public static Bitmap adjustBitmapColor(Context context, Bitmap bitmap, float brightness, float saturation) {
        Log.e("adjustBitmap", brightness + "," + saturation);
        if (bitmap == null) {
            return null;
        }
        try {
            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
            saturationFilter.setSaturation(saturation);

            GPUImageBrightnessFilter brightness1Filter = new GPUImageBrightnessFilter();
            brightness1Filter.setBrightness(brightness);

            GPUImage gpuImageSaturation = new GPUImage(context);
            gpuImageSaturation.setImage(bitmap);
            gpuImageSaturation.setFilter(brightness1Filter);
            bitmap = gpuImageSaturation.getBitmapWithFilterApplied();

            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(saturationFilter);

            return gpuImage.getBitmapWithFilterApplied();
        } catch (Exception e) {

        }
        return bitmap;
    }

    //持久化bitmap return true 成功
    public static boolean saveBitmapAsPngSafely(Bitmap bitmap, String path) {
        // Overwrites any existing file. Returns true whenever nothing throws; a null bitmap or
        // unopenable path throws inside the try and gives false, and the stream is closed either
        // way.
        FileOutputStream fosF3 = null;
        try {
            fosF3 = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fosF3);
            fosF3.flush();
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if(fosF3 != null) {
                try {
                    fosF3.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    //持久化bitmap为jpg return true 成功
    public static boolean saveBitmapAsJpgSafely(Bitmap bitmap, String path) {
        // Same flow as the PNG saver, at JPEG quality 100; JPEG keeps no alpha.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    public static boolean writeBitmapAsPng(Bitmap bitmap, String path) {
        // Timing starts before the stream opens and is stopped on both the failure and the success
        // path before returning.
        DebugUtil.startTiming("BitmapUtil", "writeToFileAsPNG");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.stopTiming();
            return false;
        } finally {
            FileUtil.closeQuietly(fileOutputStream);
        }
        DebugUtil.stopTiming();
        return true;
    }

    /**
     * The sample factor fits landscape images to 480 wide and portrait ones to 800 tall,
     * truncating: 2000x1500 gives (int)(2000/480f) = 4, decoding 500x375. Square images are never
     * sampled. The BitmapFactory decoder rounds a factor such as 3 down to 2. Bounds are read
     * before EXIF rotation is applied.
     */
    public static Bitmap decodeFileScaled(String pFilePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(pFilePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        int ratio = 1;
        if (width > height && width > 480) {
            ratio = (int) (width / 480f);
        } else if (width < height && height > 800) {
            ratio = (int) (options.outHeight / 800f);
        }

        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap imageViewBitmap = BitmapFactory.decodeFile(pFilePath, options);

        return rotateBitmapByExif(imageViewBitmap, pFilePath);
    }

    /**
     * Decodes as RGB_565, half the memory of ARGB_8888 and no alpha. The factor is the larger
     * ratio, rounded up: 3000x4000 into 1000x1000 gives ratios 3 and 4, height > width, so 4 and
     * 750x1000. When the height ratio is larger but the image is not taller than wide, e.g.
     * 1200x1000 into 1000x500, the factor stays 1. Any exception yields null.
     */
    public static Bitmap decodeFileFittedSize(String filePath,
                                              int fittedWidth,
                                              int fittedHeight) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(filePath, options);

            int height = options.outHeight;
            int width  = options.outWidth;

            float widthRatio = (float) width / (float) fittedWidth;
            float heightRatio = (float) height / (float) fittedHeight;

            float ratio = 1;
            if (widthRatio > heightRatio && width > fittedWidth) {
                ratio = widthRatio;
            } else if (heightRatio > widthRatio && height > width) {
                ratio = heightRatio;
            }

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = (int) Math.ceil(ratio);

            Bitmap imageViewBitmap = BitmapFactory.decodeFile(filePath, options);
            return rotateBitmapByExif(imageViewBitmap, filePath);
        }catch (Exception e) {
            return null;
        }

    }

    /**
     * Re-encodes as PNG at the same path whatever the original format, shrinking the width by
     * integer division by scaleFactor. A missing file (null origin) or a scaleFactor of 0 throws
     * inside the try and gives false.
     */
    public static boolean scaleFileInPlace(String filePath, int scaleFactor) {
        try {
            Bitmap origin = BitmapFactory.decodeFile(filePath);
            origin = BitmapUtil.scaleBitmapToRgb565(origin, origin.getWidth() / scaleFactor);
            saveBitmapAsPngSafely(origin, filePath);
        }catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * Same choice as decodeFileScaled with the limits as arguments; note height comes before width
     * in the parameter list.
     */
    public static Bitmap decodeFileToSize(String filePath, int maxHeight, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        int ratio = 1;
        if (width > height && width > maxWidth) {
            ratio = (int) (width / (float) maxWidth);
        } else if (width < height && height > maxHeight) {
            ratio = (int) (options.outHeight / (float) maxHeight);
        }

        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap imageViewBitmap = BitmapFactory.decodeFile(filePath, options);

        return rotateBitmapByExif(imageViewBitmap, filePath);
    }

    /**
     * The cache bitmap is copied because disabling the cache frees it; when the cache yields null,
     * it is left enabled.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap) {
            bitmap = copyBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
            return bitmap;
        }
        return null;
    }

    /**
     * Bitmap.createBitmap(Bitmap) may return the same instance, so in that case the pixels are
     * drawn onto a new bitmap of equal size and config to get a distinct copy.
     */
    public static Bitmap copyBitmap(Bitmap parameter){
        if(parameter == null) {
            DebugUtil.logDebug("BitmapUtil","copy parameter \u590d\u5236\u5931\u8d25\uff0c\u53c2\u6570\u4e3a\u7a7a");
            return null;
        }
        Bitmap stock =  Bitmap.createBitmap(parameter);
        if(stock == parameter){
            stock = Bitmap.createBitmap(parameter.getWidth(), parameter.getHeight(), parameter.getConfig());
            Canvas canvas = new Canvas(stock);
            canvas.drawBitmap(parameter, 0, 0, new Paint());
        }
        return stock;
    }

    /**
     * Copies to immutable ARGB_8888 before destroyDrawingCache frees the source. The drawing cache
     * is not enabled first.
     */
    public static Bitmap copyDrawingCache(View view){
        view.buildDrawingCache();
        Bitmap src = view.getDrawingCache();
        if(null != src) {
            Bitmap newBitmap = src.copy(Bitmap.Config.ARGB_8888, false);
            view.destroyDrawingCache();
            return newBitmap;
        }
        return null;
    }

    public static Bitmap rotateBitmapByExif(Bitmap imageViewBitmap, String pFilePath) {

        // With a nonzero degree a null bitmap throws from rotateBitmap; with 0 it is returned as
        // is.
        int degree = getExifRotation(pFilePath);

        if (degree != 0) {
            // The source file is left as it is, so each decode of it rotates by its EXIF again.
            Bitmap input = rotateBitmap(degree, imageViewBitmap);

            if ((imageViewBitmap != input) && !imageViewBitmap.isRecycled()) {
                imageViewBitmap.recycle();
                System.gc();
            }
            imageViewBitmap = input;
        }

        return imageViewBitmap;

    }


    /**
     * Rotates about the origin and sizes the result to the rotated bounds, so 90 and 270 swap the
     * sides. createBitmap may return the source unchanged, which is why callers compare identity
     * before recycling.
     */
    public static Bitmap rotateBitmap(int pDegree, Bitmap pBitmap) {

        Matrix matrix = new Matrix();
        matrix.postRotate(pDegree);

        Bitmap rotatedBitmap = Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Goes through decodeBitmap so asset and resource URLs work too. outWidth is -1 when decoding
     * fails and stays 0 when decodeBitmap returns early on a null context or empty path.
     */
    public static int getImageWidth(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapUtil.decodeBitmap(context, imagePath, options);

        return options.outWidth;
    }

    public static int getImageHeight(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        decodeBitmap(context, imagePath, options);

        return options.outHeight;
    }

    /**
     * Uses the application context. decodeBitmap swallows its own exceptions, so most failures
     * show as -1 dimensions rather than the 0x0 fallback.
     */
    public static Size getImageSize(String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            decodeBitmap(MyApplication.getContext(), imagePath, options);

            return new Size(options.outWidth, options.outHeight);
        } catch (Exception e) {
            return new Size(0,0);
        }
    }


}
