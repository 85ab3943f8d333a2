/*
 * Forwards indicator item clicks, with the clicked view and its position, to the fragment's
 * onTabClick, and hands that method's boolean result back to the indicator library unchanged.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.view.View;

public final class TextTabClickListener implements com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener
{
    private final TextEditorFragment fragment;

    public TextTabClickListener(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemClick(View view, int position)
    {
        return this.fragment.onTabClick(view, position);
    }
}
