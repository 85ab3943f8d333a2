/*
 * Recolours a bitmap through a colour lookup table stored as an image. Each channel is reduced to
 * 64 levels, and the three levels select one LUT pixel whose RGB replaces the pixel's while its
 * alpha is kept. applyColorLut reads all pixels into an array, remapPixels rewrites that array in
 * place, and the result is written into either the input bitmap or a new one.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Bitmap;

/**
 * lutのフィルタリング
 */
public class LutFilter {

    private static int pixelIndex(int imgWidth, int red, int green, int blue) {
        // The LUT is read as an 8x8 grid of 64x64 tiles, one tile per blue level: blue % 8 picks
        // the tile column and blue / 8 the tile row, while red gives x and green gives y within
        // the tile. In a 512-wide LUT, blue 10, red 5 and green 3 give x = 2*64+5 = 133 and y =
        // 1*64+3 = 67, so the index is 67*512+133.
        int index = (blue % 8) * 64 + red;
        index += ((blue / 8) * 64 + green) * imgWidth;
        return index;
    }

    public static Bitmap applyColorLut(Bitmap img, Bitmap lut4x4, boolean newBitmap) {
        if (null == img || null == lut4x4) {
            return null;
        }
        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();

        int[] imgPixels = new int[imgWidth * imgHeight];
        img.getPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        remapPixels(imgPixels, imgWidth, imgHeight, lut4x4);

        Bitmap bmp;
        // An immutable input can't take setPixels, so a new bitmap is made then even when
        // newBitmap is false; otherwise the input is overwritten and returned.
        if (newBitmap || !img.isMutable()) {
            bmp = Bitmap.createBitmap(imgWidth, imgHeight, img.getConfig());
            bmp.setPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        } else {
            bmp = img;
            bmp.setPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        }
        return bmp;
    }

    // LUT画像を参照して各ピクセルのRGBを置き換えます（アルファ値は維持）
    private static void remapPixels(int[] pixel, int imgWidth, int imgHeight, Bitmap lut) {
        // If the array doesn't match the stated size, the pixels are left as they were.
        if (null == pixel || pixel.length <= 0 || imgWidth <= 0 || imgHeight <= 0 || imgWidth * imgHeight != pixel.length || null == lut) {
            return;
        }
        int lutWidth = lut.getWidth();
        int[] lutColor = new int[lutWidth * lut.getHeight()];
        lut.getPixels(lutColor, 0, lutWidth, 0, 0, lutWidth, lut.getHeight());
        int blueB = 0xFF;

        int red, green, blue, alpha;
        int rQuot, gQuot, bQuot;
        int destIndex, srcIndex;
        for (int y = 0; y < imgHeight; ++y) {
            for (int x = 0; x < imgWidth; ++x) {
                destIndex = y * imgWidth + x;

                red = pixel[destIndex] >> 16 & blueB;
                green = pixel[destIndex] >> 8 & blueB;
                blue = pixel[destIndex] & blueB;
                alpha = pixel[destIndex] >> 24 & blueB;

                // Dividing by 4 maps 0..255 to 0..63, so red 200 becomes level 50.
                rQuot = red / 4;
                gQuot = green / 4;
                bQuot = blue / 4;

                srcIndex = pixelIndex(lutWidth, rQuot, gQuot, bQuot);
                red = lutColor[srcIndex] >> 16 & blueB;
                green = lutColor[srcIndex] >> 8 & blueB;
                blue = lutColor[srcIndex] & blueB;
                pixel[destIndex] = alpha << 24 | red << 16 | green << 8 | blue;
            }
        }
    }
}
