/*
 * Forwards every click on the views it is attached to to the given ToolbarHandler, handing over
 * the clicked view unchanged.
 */
package com.quasator.thumbnailmaker.video;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    final private ToolbarHandler toolbar;

    public ToolbarClickListener(ToolbarHandler toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        toolbar.onToolbarClick(v);
    }
}
