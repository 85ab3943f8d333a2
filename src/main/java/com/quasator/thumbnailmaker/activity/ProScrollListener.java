/*
 * Keeps ProActivity.scrollOffset in step with horizontal scrolling by subtracting each dx. For
 * example, three scrolls with a dx of 10 lower it by 30.
 */
package com.quasator.thumbnailmaker.activity;

import androidx.recyclerview.widget.RecyclerView;

class ProScrollListener extends RecyclerView.OnScrollListener {

    final ProActivity activity;

    ProScrollListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.scrollOffset -= dx;
        super.onScrolled(recyclerView, dx, dy);
    }
}
