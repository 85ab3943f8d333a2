package com.quasator.thumbnailmaker.bottomtab.text;

import android.content.Context;

class TextTabPagerAdapter extends com.shizhefei.view.indicator.a.b_2
{
    final TextEditorFragment fragment;

    TextTabPagerAdapter(TextEditorFragment fragment, Context context, int count, com.shizhefei.view.indicator.a.c_2.a_2 itemFactory)
    {
        super(context, count, itemFactory);
        this.fragment = fragment;
    }

    /**
     * Both mappings are the identity, e.g. position 2 maps to 2, so a and b always agree.
     */
    @Override
    public int a(int position)
    {
        return position;
    }

    @Override
    public int b(int position)
    {
        return position;
    }
}
