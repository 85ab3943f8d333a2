/*
 * The colour panel's done button hides the panel and keeps the fragment's current colour mode.
 */
package com.quasator.thumbnailmaker.bottomtab.shape;

import android.view.View;

class ShapeColorDoneListener implements View.OnClickListener {
    final ShapeFragment fragment;

    ShapeColorDoneListener(ShapeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showColorPanel(false, fragment.colorMode);
    }
}
