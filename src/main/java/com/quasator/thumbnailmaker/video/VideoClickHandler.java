/*
 * A single shared, stateless click listener that forwards each clicked view to the static
 * MyVideosActivity.onVideoClick. The private constructor keeps INSTANCE the only object.
 */
package com.quasator.thumbnailmaker.video;

import android.view.View;

public final class VideoClickHandler implements View.OnClickListener {

    public final static VideoClickHandler INSTANCE = new VideoClickHandler();

    private VideoClickHandler() {
    }

    @Override
    public final void onClick(View v) {
        MyVideosActivity.onVideoClick(v);
    }
}
