/*
 * Click listener for one mask item that forwards each click, with the index fixed at construction,
 * to BgLayout.onMaskItemClick, so every item needs its own instance.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

public final class BgLayoutClickListener implements View.OnClickListener {
    private final BgLayout layout;
    private final int index;

    public BgLayoutClickListener(BgLayout bgLayout, int index)  {
        this.layout = bgLayout;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        layout.onMaskItemClick(index, view);
    }
}
