/*
 * Forwards a tap on a gradient swatch to GradientColorAdapter.onItemClick, together with the
 * position captured when the swatch was bound.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class GradientClickListener implements View.OnClickListener {
    private final GradientColorAdapter adapter;
    private final int position;

    public GradientClickListener(GradientColorAdapter gradientColorAdapter, int i) {
        this.adapter = gradientColorAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
