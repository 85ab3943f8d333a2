package com.quasator.thumbnailmaker.selectimage;

import android.view.View;

import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.data.UserSettings;

/**
 * Forwards keyword-list events to the activity: a select hides the history list, records the
 * keyword and runs a search with it.
 */
class SearchHistoryCallback implements KeywordAdapter.Listener {
    final BgSelectActivity activity;

    SearchHistoryCallback(BgSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String keyword) {
        // A delete removes the keyword from the stored history and refreshes the list.
        UserSettings.getInstance().removeTagHistory(keyword);
        activity.historyAdapter.reload();
    }

    @Override
    public void onSelect(String keyword) {
        activity.mRvSearchHistory.setVisibility(View.GONE);
        UserSettings.getInstance().addTagHistory(keyword);
        // Reload after changing the stored history so the list shows the new contents.
        activity.historyAdapter.reload();
        activity.search(keyword);
    }
}
