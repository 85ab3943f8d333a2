/*
 * A plain click listener that pairs a CutoutBgDialog with the CutoutBgAdapter built in its
 * setupViews. A click hands the adapter, and through it the selected row, to onCutoutClick.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import com.quasator.thumbnailmaker.adapter.CutoutBgAdapter;

public final class CutoutItemListener implements View.OnClickListener {
    private final CutoutBgAdapter adapter;
    private final CutoutBgDialog dialog;

    public CutoutItemListener(CutoutBgDialog cutoutBgDialog, CutoutBgAdapter cutoutBgAdapter) {
        this.dialog = cutoutBgDialog;
        this.adapter = cutoutBgAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCutoutClick(this.adapter, view);
    }
}
