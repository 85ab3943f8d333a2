/*
 * Holds one ad image's id, label and file path, and turns the file into a Drawable on first use,
 * keeping it for later calls. Equality and hashing use only the ad id, so two instances with the
 * same id but different paths count as equal in sets and maps.
 */
package com.prilaren.ad.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AdImage {

    private int adId;
    private String label;
    private String filePath;
    private Drawable drawable;

    public String getLabel() {
        return label;
    }

    // Decodes the image file on first use and caches the result
    public Drawable loadDrawable() {
        if (drawable == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilePath());
            // A failed decode is not cached, so the next call tries the file again.
            if (bitmap == null) {
                return null;
            }
            drawable = new BitmapDrawable(bitmap);
        }
        return drawable;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (AdImage.class != obj.getClass())
            return false;
        AdImage other = (AdImage) obj;
        return adId == other.adId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + adId;
        return result;
    }

}
