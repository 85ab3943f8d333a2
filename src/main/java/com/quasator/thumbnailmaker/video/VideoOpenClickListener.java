/*
 * Ties one video to an open click. Each listener remembers its adapter and VideoInfoBean, and on
 * click calls adapter.onOpen with that bean and the clicked view.
 */
package com.quasator.thumbnailmaker.video;

import android.view.View;

public final class VideoOpenClickListener implements View.OnClickListener {
    final private MyVideosActivity.VideoAdapter adapter;
    final private VideoInfoBean videoInfoBean;

    public VideoOpenClickListener(MyVideosActivity.VideoAdapter adapter, VideoInfoBean videoInfoBean) {
        this.adapter = adapter;
        this.videoInfoBean = videoInfoBean;
    }

    @Override
    public final void onClick(View v) {
        adapter.onOpen(videoInfoBean, v);
    }
}
