/*
 * Click listener that forwards each click to PhotoClickHandler.onTagClick, passing the tag string
 * captured at construction and the clicked view.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    private final PhotoDisplayActivity.PhotoClickHandler callback;
    private final String tag;

    public TagClickListener(PhotoDisplayActivity.PhotoClickHandler callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        callback.onTagClick(tag, view);
    }
}
