package com.quasator.thumbnailmaker;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.b_2;

// Listener of the SmartRefreshLayout library on the community list
public final class RefreshListener implements b_2 {
    private final MainActivity activity;

    public RefreshListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Hands the layout that fired the refresh to refreshCommunity, so the activity can act on it.
     */
    @Override
    public final void a(i_2 refreshLayout) {
        this.activity.refreshCommunity(refreshLayout);
    }
}
