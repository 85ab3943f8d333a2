/*
 * Click listener that passes the clicked view to BgLayout.onDeleteClick; it keeps no index, so one
 * instance can serve several views.
 */
package com.quasator.thumbnailmaker.top;

import android.view.View;

public final class BgLayoutViewClickListener implements View.OnClickListener {
    private final BgLayout layout;

    public BgLayoutViewClickListener(BgLayout bgLayout)  {
        this.layout = bgLayout;
    }

    @Override
    public final void onClick(View view) {
        layout.onDeleteClick(view);
    }
}
