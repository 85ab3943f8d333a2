/*
 * Forwards each texture name picked in a TextureColorAdapter list to
 * ColorFragment.applyTextureImage, keeping no state of its own.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.TextureColorAdapter;

class TextureSelectListener implements TextureColorAdapter.OnTextureSelectListener {
    final ColorFragment fragment;

    TextureSelectListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextureSelected(String texture) {
        fragment.applyTextureImage(texture);
    }
}
