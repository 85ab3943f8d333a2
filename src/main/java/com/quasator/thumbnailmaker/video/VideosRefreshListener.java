/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to the given MyVideosActivity; each
 * onRefresh call only invokes refreshVideos.
 */
package com.quasator.thumbnailmaker.video;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final private MyVideosActivity activity;

    public VideosRefreshListener(MyVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshVideos();
    }
}
