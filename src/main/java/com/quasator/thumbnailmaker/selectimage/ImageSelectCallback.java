/*
 * Returns a thumbnail picked in SelectBackgroundFragment to its host as an intent carrying the
 * path and source type 1. A StickerSelectActivity host takes the intent through deliverResult and
 * stays open. Any other host sets the intent as RESULT_OK and finishes.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.quasator.thumbnailmaker.adapter.ThumbnailAdapter;

class ImageSelectCallback implements ThumbnailAdapter.OnThumbnailSelectListener {
    final SelectBackgroundFragment fragment;

    ImageSelectCallback(SelectBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThumbnailSelected(String path) {
        // When getActivity() returns null, the selection is dropped silently.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_img_path", path);
            intent.putExtra("source_type", 1);
            if (fragment.getActivity() instanceof StickerSelectActivity) {
                ((StickerSelectActivity) fragment.getActivity()).deliverResult(intent);
            }
            else {
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
            }
        }
    }
}
