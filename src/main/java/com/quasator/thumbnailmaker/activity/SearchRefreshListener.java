package com.quasator.thumbnailmaker.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh listener for the SmartRefreshLayout library. It passes the layout that triggered
 * the refresh to SearchResultActivity.refreshSearch.
 */
public final class SearchRefreshListener implements OnRefreshListener {
    private final SearchResultActivity activity;

    public SearchRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.activity.refreshSearch(refreshLayout);
    }
}
