/*
 * Mutable holder that groups a Bitmap with a Matrix and an enabled flag; the fields are public and
 * can change after construction.
 */
package com.quasator.thumbnailmaker.top;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapMatrixHolder {

    public Bitmap bitmap;

    public Matrix matrix;

    public boolean enabled;

    public BitmapMatrixHolder(Bitmap bitmap, Matrix matrix,boolean enabled) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.enabled = enabled;
    }
}
