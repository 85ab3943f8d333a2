/*
 * Ties one video to a select click. Each listener remembers the adapter and VideoInfoBean it was
 * built for, and on click calls adapter.onSelect with that bean and the clicked view.
 */
package com.quasator.thumbnailmaker.video;

import android.view.View;

public final class VideoSelectClickListener implements View.OnClickListener {
    final private MyVideosActivity.VideoAdapter adapter;
    final private VideoInfoBean videoInfoBean;

    public VideoSelectClickListener(MyVideosActivity.VideoAdapter adapter, VideoInfoBean videoInfoBean) {
        this.adapter = adapter;
        this.videoInfoBean = videoInfoBean;
    }

    @Override
    public final void onClick(View v) {
        adapter.onSelect(videoInfoBean, v);
    }
}
