/*
 * Forwards indicator item clicks to BottomFragment.onTabClick and passes its result back, where
 * true consumes the click.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.view.View;

public final class TabClickListener implements com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener {
    private final BottomFragment owner;

    public TabClickListener(BottomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemClick(View view, int i) {
        return owner.onTabClick(view, i);
    }
}
