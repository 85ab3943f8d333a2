/*
 * Forwards a click on a category card to CategoryAdapter.onItemClick with the position captured at
 * bind time, so one adapter serves every card.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    private final CategoryAdapter adapter;
    private final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int i) {
        this.adapter = categoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
