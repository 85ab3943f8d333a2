/*
 * Handles taps on the keyword history list of the photo search results screen, keeping the stored
 * tag history and the list shown on screen in step.
 */
package com.quasator.thumbnailmaker.activity;

import android.text.TextUtils;
import android.view.View;

import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.data.UserSettings;

class SearchHistoryCallback implements KeywordAdapter.Listener {
    final SearchPhotoResultActivity activity;
    SearchHistoryCallback(SearchPhotoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String tag) {
        UserSettings.getInstance().addTagHistory(tag);
        // Reloading right after each settings change keeps the visible list matching the stored
        // history.
        activity.historyAdapter.reload();
        activity.mRvSearchHistory.setVisibility(View.GONE);
        // An empty tag is still saved and still hides the list, but it neither fills the search
        // box nor starts a search.
        if (!TextUtils.isEmpty(tag)) {
            activity.mEtSearch.setText(tag);
            // The cursor goes after the last character, for example at index 3 for "cat".
            activity.mEtSearch.setSelection(tag.length());
            activity.search(tag);
        }
    }

    @Override
    public void onDelete(String tag) {
        UserSettings.getInstance().removeTagHistory(tag);
        activity.historyAdapter.reload();
    }

}
