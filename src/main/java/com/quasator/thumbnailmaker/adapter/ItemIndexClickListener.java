/*
 * Forwards a click to EffectAdapter.onEffectClick with the position fixed at construction and the
 * clicked view; it holds no other state.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class ItemIndexClickListener implements View.OnClickListener {
    private final EffectAdapter adapter;
    private final int position;

    public ItemIndexClickListener(EffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onEffectClick(position, view);
    }
}
