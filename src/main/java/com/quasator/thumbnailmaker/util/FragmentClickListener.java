/*
 * Click listener that forwards each click to PicDisplayFragment.onTagClick, passing the tag string
 * captured at construction and the clicked view.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    private final PicDisplayFragment fragment;
    private final String tag;

    public FragmentClickListener(PicDisplayFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.onTagClick(tag, view);
    }
}
