package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.util.PicDisplayFragment;

/**
 * Hands a gallery pick to PhotoPickerFragment.selectPhoto. Stateless, so one shared INSTANCE.
 */
public final class PhotoSelectListener implements PicDisplayFragment.OnPicSelectedListener {
    public static final PhotoSelectListener INSTANCE = new PhotoSelectListener();

    @Override
    public void onPicSelected(PicDisplayFragment fragment, String path) {
        PhotoPickerFragment.selectPhoto(fragment, path);
    }
}
