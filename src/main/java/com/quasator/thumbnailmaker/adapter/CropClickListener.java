/*
 * Click handler that remembers one row's adapter and position, and on click passes both, plus the
 * clicked view, to CropAdapter.selectItem.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class CropClickListener implements View.OnClickListener {
    private final CropAdapter adapter;
    private final int position;

    public CropClickListener(CropAdapter cropAdapter, int i) {
        this.adapter = cropAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectItem(this.position, view);
    }
}
