/*
 * Handles a tag tapped in a featured card's TagView: it logs the hashtag event and starts
 * SearchResultActivity with the tag text in the "search_tag" extra.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Intent;

import com.quasator.thumbnailmaker.activity.SearchResultActivity;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.view.TagView;

class TagSearchListener implements TagView.TagViewListener {
    final FeaturedAdapter2 adapter;

    TagSearchListener(FeaturedAdapter2 featuredAdapter2) {
        this.adapter = featuredAdapter2;
    }

    @Override
    public void onTagSelected(String str) {
        EventLogger.logHashtagsClickResourcesFeatured();
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, SearchResultActivity.class).putExtra("search_tag", str));
    }
}
