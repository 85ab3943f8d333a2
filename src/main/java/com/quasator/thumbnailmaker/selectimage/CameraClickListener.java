package com.quasator.thumbnailmaker.selectimage;

import android.view.View;

/**
 * Forwards a click on the camera cell to the fragment's onCameraClick.
 */
final class CameraClickListener implements View.OnClickListener {
    private final PhotoPickerFragment fragment;

    CameraClickListener(PhotoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onCameraClick(view);
    }
}
