/*
 * Callback for a tag list request on the search screen. It ends the loading state in every
 * outcome, then shows either the tags, a no-result view or an error.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.TagListResponse;

class SearchTagsCallback implements ApiClient.ResponseCallback<TagListResponse> {
    final SearchActivity activity;

    SearchTagsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onTagsLoaded(TagListResponse response) {
        activity.hideLoading();
        // A response holding zero tags counts as a successful search and shows the no-result view,
        // not the error view.
        if (response.getTags().size() == 0) {
            activity.showNoResult();
        } else {
            activity.showTags(response.getTags());
        }
    }

    @Override
    public void onResponse(final TagListResponse response) {
        // The result is handed to a TagListRunnable along with this callback, and that runnable
        // runs on the activity's UI thread.
        this.activity.runOnUiThread(new TagListRunnable(this, response));
    }

    @Override
    public void onFailure() {
        this.activity.hideLoading();
        this.activity.showError();
    }
}
