/*
 * Click listener for an unlocked, unselected template item. It keeps the template's absolute
 * position in the full list and passes it to onTemplateClick, which selects that template.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.view.View;

public final class TemplateItemClickListener implements View.OnClickListener {

    private final TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter target;
    private final int position;

    public TemplateItemClickListener(TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter pTemplateGridAdapter, int i) {
        target = pTemplateGridAdapter;
        position = i;
    }

    @Override
    public final void onClick(View adapterView) {
        target.onTemplateClick(position, adapterView);
    }
}
