package com.quasator.thumbnailmaker.bottomtab;

import android.view.View;

/**
 * Forwards tab clicks to owner.onTabClick and returns its result unchanged.
 */
public final class TabClickListener implements com.shizhefei.view.indicator.f_2.c_2 {
    private final BottomFragment owner;

    public TabClickListener(BottomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean a(View view, int i) {
        return owner.onTabClick(view, i);
    }
}
