/*
 * Click listener for a locked template item. It keeps the template's absolute position in the full
 * list and passes it to onProItemClick, which opens the purchase screen.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.view.View;

public final class LockedItemClickListener implements View.OnClickListener {

    private final TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter target;
    private final int pos;

    public LockedItemClickListener(TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter pTemplateGridAdapter, int i) {
        target = pTemplateGridAdapter;
        pos = i;
    }

    @Override
    public final void onClick(View view) {
        target.onProItemClick(pos, view);
    }
}
