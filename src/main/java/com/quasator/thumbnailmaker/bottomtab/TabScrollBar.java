package com.quasator.thumbnailmaker.bottomtab;

import android.content.Context;

/**
 * Scroll bar for the bottom tabs. Both overrides return their input unchanged.
 */
class TabScrollBar extends com.shizhefei.view.indicator.a.b_2 {
    final BottomFragment owner;

    TabScrollBar(BottomFragment frag, Context context, int i, com.shizhefei.view.indicator.a.c_2.a_2 a) {
        super(context, i, a);
        owner = frag;
    }

    @Override
    public int a(int i) {
        return i;
    }

    @Override
    public int b(int i) {
        return i;
    }
}
