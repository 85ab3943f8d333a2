/*
 * Holds one media-store image row as an immutable value. fromCursor reads the path, display name,
 * date added and id columns of the cursor's current row into the constructor, and getPath gives
 * the item its PathItem identity. Both compareTo overloads hand ordering to ItemComparator, so the
 * sorting rule lives there.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.database.Cursor;
import android.provider.MediaStore;

import com.quasator.thumbnailmaker.util.ItemComparator;
import com.quasator.thumbnailmaker.util.PicDisplayFragment;

/**
 * A picture of the media store: its file path, display name, date added and id.
 */
public class Photo implements PicDisplayFragment.PathItem {
    private final String path;
    private final String name;
    private final long dateAdded;
    private final long id;

    public Photo(String path, String name, long dateAdded, long id) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
        this.id = id;
    }

    /**
     * The cursor must already sit on a row. Each column is looked up by name, so a projection that
     * lacks any of the four makes getColumnIndexOrThrow throw rather than read a wrong column.
     */
    public static Photo fromCursor(Cursor cursor) {
        return new Photo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)));
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int compareTo(PicDisplayFragment.PathItem o) {
        return ItemComparator.compare(this, o);
    }

    /**
     * Both overloads go through ItemComparator, so an item compares the same whether the argument
     * is typed as PathItem or as Object.
     */
    @Override
    public int compareTo(Object o) {
        return ItemComparator.compare(this, o);
    }
}
