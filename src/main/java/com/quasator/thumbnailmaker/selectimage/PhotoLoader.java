/*
 * Queries the device media store for images, newest first, and hands them to a listener as a list
 * of Photo objects. Construction starts loader 0 on the fragment's LoaderManager with this object
 * as its callbacks, so the query runs asynchronously. setListener must be called straight after
 * construction, because onLoadFinished calls the listener without checking it.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

public class PhotoLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Index 2 (DATE_ADDED) is also the sort column in onCreateLoader, so reordering this array
     * changes the sort order.
     */
    private static final String[] projection = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns._ID};

    public Fragment fragment;
    private PhotoListener listener;

    public PhotoLoader (Fragment fragment) {
        this.fragment = fragment;
        fragment.getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = new CursorLoader(
                fragment.getContext(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null,
                null, projection[2] + " DESC");
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            return;
        }
        List<Photo> photos = new ArrayList<>();
        int count = data.getCount();
        Log.e("onLoadFinished", ""+count);
        if (count > 0) {
            // A fresh cursor sits before its first row, so it is moved to the first row before
            // reading. The count check keeps an empty result from reading a row that is not there,
            // and an empty list is still delivered.
            data.moveToFirst();
            do {
                photos.add(Photo.fromCursor(data));
            } while (data.moveToNext());
        }
        listener.onPhotosLoaded(photos);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    public interface PhotoListener {
        void onPhotosLoaded(List<Photo> photos);
    }
}
