/*
 * Ties one video to a delete click. Each listener remembers the adapter and the VideoInfoBean it
 * was created for, and on click calls adapter.onDelete with that bean and the clicked view.
 */
package com.quasator.thumbnailmaker.video;

import android.view.View;

public final class VideoDeleteClickListener implements View.OnClickListener {
    final private MyVideosActivity.VideoAdapter adapter;
    final private VideoInfoBean videoInfoBean;

    public VideoDeleteClickListener(MyVideosActivity.VideoAdapter adapter, VideoInfoBean videoInfoBean) {
        this.adapter = adapter;
        this.videoInfoBean = videoInfoBean;
    }

    @Override
    public final void onClick(View v) {
        adapter.onDelete(videoInfoBean, v);
    }
}
