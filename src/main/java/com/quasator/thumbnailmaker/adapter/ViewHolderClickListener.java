/*
 * Forwards a tap on a font row to FontAdapter2.onFontClick, passing the position and the
 * FontViewHolder both captured at bind time together with the clicked view.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    private final FontAdapter2 adapter;
    private final int position;
    private final FontAdapter2.FontViewHolder holder;

    public ViewHolderClickListener(FontAdapter2 fontAdapter2, int i, FontAdapter2.FontViewHolder fontViewHolder) {
        this.adapter = fontAdapter2;
        this.position = i;
        this.holder = fontViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onFontClick(this.position, this.holder, view);
    }
}
