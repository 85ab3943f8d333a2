package com.quasator.thumbnailmaker.bottomtab.text;

import android.view.View;

/**
 * Adapts the indicator's tab-click callback to fragment.onTabClick and passes its boolean result
 * back unchanged.
 */
public final class TextTabClickListener implements com.shizhefei.view.indicator.f_2.c_2
{
    private final TextEditorFragment fragment;

    public TextTabClickListener(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(View view, int position)
    {
        return this.fragment.onTabClick(view, position);
    }
}
