/*
 * Sends a SearchView close event to MyVideosActivity.closeSearch. Its boolean is returned as is,
 * and under SearchView's contract true keeps the default clearing and dismissing from happening.
 */
package com.quasator.thumbnailmaker.video;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    final private MyVideosActivity activity;

    public SearchCloseListener(MyVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        return activity.closeSearch();
    }
}
