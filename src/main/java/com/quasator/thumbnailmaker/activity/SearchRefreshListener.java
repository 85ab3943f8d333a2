package com.quasator.thumbnailmaker.activity;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.b_2;

/**
 * Refresh callback for the search results; it passes the refresh layout on to the activity's
 * refreshSearch.
 */
public final class SearchRefreshListener implements b_2 {
    private final SearchResultActivity activity;

    public SearchRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(i_2 refreshLayout) {
        this.activity.refreshSearch(refreshLayout);
    }
}
