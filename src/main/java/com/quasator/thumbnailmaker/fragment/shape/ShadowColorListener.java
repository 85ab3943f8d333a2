/*
 * Forwards each color picked in a TextColorAdapter list to ShadowFragment.setShadowColor, keeping
 * no state of its own.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.TextColorAdapter;

class ShadowColorListener implements TextColorAdapter.OnColorSelectedListener {
    final ShadowFragment fragment;

    ShadowColorListener(ShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(Integer color) {
        fragment.setShadowColor(color);
    }
}
