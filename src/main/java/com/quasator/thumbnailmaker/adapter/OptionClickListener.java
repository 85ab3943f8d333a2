/*
 * Forwards a click to TextColorAdapter.onColorClick with the position captured at bind time and
 * the clicked view; it holds no other state.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    private final TextColorAdapter adapter;
    private final int position;

    public OptionClickListener(TextColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onColorClick(position, view);
    }
}
