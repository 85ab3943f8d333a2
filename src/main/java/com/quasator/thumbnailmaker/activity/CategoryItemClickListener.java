/*
 * Forwards a category menu selection to the static CategoryActivity.selectCategory, together with
 * the activity captured at construction and the unchanged position.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.adapter.CategoryMenuAdapter;

public final class CategoryItemClickListener implements CategoryMenuAdapter.OnCategorySelectListener {
    private final CategoryActivity activity;

    public CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(int pos) {
        CategoryActivity.selectCategory(this.activity, pos);
    }
}
