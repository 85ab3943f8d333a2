/*
 * Holds a BgImage and a Bitmap so that, when this Runnable runs, for example after being posted,
 * the bitmap goes to showBitmap.
 */
package com.quasator.thumbnailmaker.top;

import android.graphics.Bitmap;

public final class BgImageBitmapRunnable implements Runnable {
    private final BgImage bgImage;
    private final Bitmap bitmap;

    public BgImageBitmapRunnable(BgImage bgImage, Bitmap bitmap)  {
        this.bgImage = bgImage;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        bgImage.showBitmap(bitmap);
    }
}
