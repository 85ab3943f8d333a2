/*
 * Forwards the image name of each gradient picked in a GradientColorAdapter list to
 * ColorFragment.applyGradientImage, keeping no state itself.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import com.quasator.thumbnailmaker.adapter.GradientColorAdapter;

class GradientSelectListener implements GradientColorAdapter.ColorSelectListener {
    final ColorFragment fragment;

    GradientSelectListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageNameSelected(String name) {
        fragment.applyGradientImage(name);
    }
}
