/*
 * Selected-tab background bar for BottomFragment's indicator; getHeight and getWidth return the
 * size they are given, so the drawable fills the whole tab item.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.content.Context;

class TabScrollBar extends com.shizhefei.view.indicator.slidebar.DrawableBar {
    final BottomFragment owner;

    TabScrollBar(BottomFragment frag, Context context, int i, com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity a) {
        super(context, i, a);
        owner = frag;
    }

    @Override
    public int getHeight(int i) {
        return i;
    }

    @Override
    public int getWidth(int i) {
        return i;
    }
}
