/*
 * On each pull-to-refresh gesture, hands the RefreshLayout to the activity's refreshCommunity, so
 * that handler has the layout that started the refresh.
 */
package com.quasator.thumbnailmaker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Listener of the SmartRefreshLayout library on the community list
public final class RefreshListener implements OnRefreshListener {
    private final MainActivity activity;

    public RefreshListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.activity.refreshCommunity(refreshLayout);
    }
}
