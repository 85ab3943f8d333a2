/*
 * Forwards a click to TextureColorAdapter.selectTexture with the position fixed when the row was
 * bound, which highlights that texture and notifies the host.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class TextureClickListener implements View.OnClickListener {
    private final TextureColorAdapter adapter;
    private final int position;

    public TextureClickListener(TextureColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectTexture(position, view);
    }
}
