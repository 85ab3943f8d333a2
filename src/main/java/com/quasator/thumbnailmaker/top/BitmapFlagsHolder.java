/*
 * Mutable holder that pairs a Bitmap with hidden and active flags; the fields are public and can
 * change after construction.
 */
package com.quasator.thumbnailmaker.top;

import android.graphics.Bitmap;

public class BitmapFlagsHolder {

    public Bitmap bitmap;

    public boolean hidden;
    public boolean active;

    public BitmapFlagsHolder(Bitmap bitmap, boolean hidden, boolean active) {
        this.bitmap = bitmap;
        this.hidden = hidden;
        this.active = active;
    }
}
