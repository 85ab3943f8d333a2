/*
 * Handles a tag tapped in a featured card's TagView: it logs a hashtag click event and opens a new
 * SearchResultActivity with the tag under the "search_tag" extra, started from the adapter's
 * activity.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Intent;

import com.quasator.thumbnailmaker.activity.SearchResultActivity;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.view.TagView;

class TagClickListener implements TagView.TagViewListener {
	final FeaturedResultAdapter adapter;

	TagClickListener(FeaturedResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onTagSelected(String tag) {
		EventLogger.logHashtagsClickResourcesHashtag();
		adapter.activity.startActivity((new Intent(adapter.activity, SearchResultActivity.class)).putExtra("search_tag", tag));
	}
}
