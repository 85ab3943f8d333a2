/*
 * Forwards the int that CategoryAdapter reports for a selected category to the activity's
 * selectCategory, which decides what the selection changes.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.adapter.CategoryAdapter;

public final class ResourcePositionListener implements CategoryAdapter.CategorySelectListener {
    private final MainActivity activity;

    public ResourcePositionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCategorySelected(int i) {
        this.activity.selectCategory(i);
    }
}
