package com.quasator.thumbnailmaker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quasator.thumbnailmaker.activity.SearchResultActivity;
import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.data.UserSettings;

/**
 * Reacts to the search-history keyword list. Selecting a keyword records it, refreshes and hides
 * the list, then searches. Deleting a keyword removes it from history and refreshes the list.
 */
class MainSearchHistoryListener implements KeywordAdapter.Listener {
    final MainActivity activity;

    MainSearchHistoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String str) {
        // History is recorded and the list hidden even when the keyword is empty; only a non-empty
        // keyword fills the search box and opens SearchResultActivity.
        UserSettings.getInstance().addTagHistory(str);
        this.activity.keywordAdapter.reload();
        this.activity.mRvSearchHistory.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(str)) {
            this.activity.mEtSearch.setText(str);
            // Puts the cursor after the last character, for example at index 4 for "cats".
            this.activity.mEtSearch.setSelection(str.length());
            MainActivity mainActivity = this.activity;
            mainActivity.startActivity(new Intent(mainActivity, SearchResultActivity.class).putExtra("search_tag", str));
        }
    }

    @Override
    public void onDelete(String str) {
        UserSettings.getInstance().removeTagHistory(str);
        this.activity.keywordAdapter.reload();
    }
}
