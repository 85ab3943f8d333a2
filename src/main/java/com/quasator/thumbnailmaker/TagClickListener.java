/*
 * Click listener bound to one tag string; each click passes that tag and the clicked view to the
 * activity's onTagClick.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final String tag;

    public TagClickListener(MainActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onTagClick(this.tag, view);
    }
}
