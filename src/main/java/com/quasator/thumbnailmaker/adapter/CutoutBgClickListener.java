/*
 * Click handler bound to one background row: it keeps the adapter and the row position, and on
 * click passes them with the clicked view to CutoutBgAdapter.selectItem.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class CutoutBgClickListener implements View.OnClickListener {
    private final CutoutBgAdapter adapter;
    private final int position;

    public CutoutBgClickListener(CutoutBgAdapter cutoutBgAdapter, int i) {
        this.adapter = cutoutBgAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectItem(this.position, view);
    }
}
