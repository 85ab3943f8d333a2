/*
 * Click listener for a template's adjust button. It hands the click to its grid adapter's
 * onAdjustClick, which logs the event and switches the activity into adjust mode.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.view.View;

public final class AdjustClickListener implements View.OnClickListener {

    private final TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter target;

    public AdjustClickListener(TemplateTabFragment.TemplatePagerAdapter.TemplateGridAdapter pTemplateGridAdapter) {
        target = pTemplateGridAdapter;
    }

    @Override
    public final void onClick(View view) {
        target.onAdjustClick(view);
    }
}
