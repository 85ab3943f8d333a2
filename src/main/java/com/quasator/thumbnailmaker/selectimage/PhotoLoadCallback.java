package com.quasator.thumbnailmaker.selectimage;

import java.util.List;

/**
 * Hands the photos of the media store to the fragment.
 */
final class PhotoLoadCallback implements PhotoLoader.PhotoListener {
    private final PhotoPickerFragment fragment;

    PhotoLoadCallback(PhotoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotosLoaded(List<Photo> photos) {
        fragment.setPhotos(photos);
    }
}
