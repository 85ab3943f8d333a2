package com.quasator.thumbnailmaker.bottomtab.text;

import android.content.Context;

class TextTabPagerAdapter extends com.shizhefei.view.indicator.slidebar.DrawableBar
{
    final TextEditorFragment fragment;

    TextTabPagerAdapter(TextEditorFragment fragment, Context context, int count, com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity itemFactory)
    {
        super(context, count, itemFactory);
        this.fragment = fragment;
    }

    /**
     * Both mappings are the identity, e.g. position 2 maps to 2, so getHeight and getWidth always
     * agree.
     */
    @Override
    public int getHeight(int position)
    {
        return position;
    }

    @Override
    public int getWidth(int position)
    {
        return position;
    }
}
