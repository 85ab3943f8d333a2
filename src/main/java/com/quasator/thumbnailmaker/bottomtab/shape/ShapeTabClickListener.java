/*
 * A shape tab click calls selectPage with this page's index, which falls back to page 0 without a
 * shape layer.
 */
package com.quasator.thumbnailmaker.bottomtab.shape;

import android.view.View;

class ShapeTabClickListener implements View.OnClickListener {
    final ShapeFragment fragment;
    final int page;

    ShapeTabClickListener(ShapeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        fragment.selectPage(page);
    }
}
