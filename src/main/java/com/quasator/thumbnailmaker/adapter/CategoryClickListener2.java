/*
 * Click handler for one category row: keeps the row position fixed at bind time and passes it,
 * with the clicked view, to CategoryMenuAdapter.onCategoryClick.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

public final class CategoryClickListener2 implements View.OnClickListener {
    private final CategoryMenuAdapter adapter;
    private final int position;

    public CategoryClickListener2(CategoryMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onCategoryClick(position, view);
    }
}
