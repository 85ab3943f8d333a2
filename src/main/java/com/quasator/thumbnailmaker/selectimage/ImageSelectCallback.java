package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.quasator.thumbnailmaker.adapter.ThumbnailAdapter;

/**
 * Returns the chosen thumbnail path with source_type 1, the same value the gallery picker sends.
 */
class ImageSelectCallback implements ThumbnailAdapter.OnThumbnailSelectListener {
    final SelectBackgroundFragment fragment;

    ImageSelectCallback(SelectBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThumbnailSelected(String path) {
        // When l() returns null, the selection is dropped silently.
        if (fragment.l() != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_img_path", path);
            intent.putExtra("source_type", 1);
            // A StickerSelectActivity receives the result and stays open. Any other activity gets
            // RESULT_OK and finishes.
            if (fragment.l() instanceof StickerSelectActivity) {
                ((StickerSelectActivity) fragment.l()).deliverResult(intent);
            }
            else {
                fragment.l().setResult(Activity.RESULT_OK, intent);
                fragment.l().finish();
            }
        }
    }
}
