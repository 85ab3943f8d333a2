/*
 * Runs the community search page. onCreate wires the keyboard search action, fills the history
 * list from the saved tag history and loads the tag list through retry. search is the single path
 * for a typed word or a tapped tag: it logs the search, stores the word in the history, refreshes
 * the list, reports the word to the server and opens SearchResultActivity with it. hideLoading and
 * showError post their view changes to the UI thread. showTags and showNoResult change views
 * directly, so they must be called on the UI thread.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.SearchHistoryAdapter;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.ReportSearchRequest;
import com.quasator.thumbnailmaker.responseBean.TagListResponse;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The community search page: a search box, the search history and the server's tags. A search
 * reports the word and opens the results.
 */
public class SearchActivity extends BannerAdActivity implements RetryPresenter {

    EditText mEtSearch;
    private SearchHistoryAdapter historyAdapter;
    private LinearLayout mLlTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mEtSearch = findViewById(R.id.et_search);
        mLlTags = findViewById(R.id.ll_tags);
        // Input is trimmed before both the empty check and the search, so "  cat " searches "cat"
        // and "   " searches nothing.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(v.getText().toString().trim())) {
                // Returning false leaves any other keyboard action, or blank text, to the editor's
                // default handling; true consumes the search action.
                return false;
            }
            search(v.getText().toString().trim());
            return true;
        });
        RecyclerView history = findViewById(R.id.rv_search_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from the history as stored now; reload after each new search
        // refreshes what it shows.
        historyAdapter = new SearchHistoryAdapter(this, UserSettings.getInstance().getTagHistory());
        history.setAdapter(historyAdapter);
        // Tapping the error text runs the same load as the first one.
        findViewById(R.id.tv_error).setOnClickListener(v -> retry());
        retry();
    }

    /**
     * Loads the tags again.
     */
    @Override
    public void retry() {
        // The error text is hidden and the spinner shown before the request, so a retry starts
        // from the loading state.
        findViewById(R.id.tv_error).setVisibility(View.GONE);
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
        ApiClient.post("{}", ApiClient.TAG_LIST, TagListResponse.class, new SearchTagsCallback(this));
    }

    public void search(String word) {
        EventLogger.logSearchCommunitySubmit();
        // The word is saved before reload so the history list already includes it.
        UserSettings.getInstance().addTagHistory(word);
        historyAdapter.reload();
        // The results page opens right away, without waiting for the report's answer.
        ApiClient.post(JSON.toJSONString(new ReportSearchRequest(ReportSearchRequest.COMMUNITY, word)), ApiClient.SEARCH_REPORT, new SearchIgnoreCallback(this));
        // The "search_tag" extra is the key SearchResultActivity reads for its word.
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("search_tag", word));
    }

    public void clickCancel() {
        finish();
    }

    public void clickClose() {
        // Only clears the box; the history is left as it is.
        mEtSearch.setText("");
    }

    // The tag callback may call these on the network thread.

    public void hideLoading() {
        runOnUiThread(() -> findViewById(R.id.pb_loading).setVisibility(View.GONE));
    }

    public void showNoResult() {
        findViewById(R.id.tv_no_result).setVisibility(View.VISIBLE);
    }

    public void showError() {
        runOnUiThread(() -> findViewById(R.id.tv_error).setVisibility(View.VISIBLE));
    }

    public void showTags(List<String> tags) {
        // Old tag views are removed first, so loading again replaces the row instead of adding to
        // it.
        mLlTags.removeAllViews();
        for (String tag : tags) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_main_tag, mLlTags, false);
            tagView.setText(tag);
            // Each view's listener captures its own tag, so tapping it searches that tag through
            // the same path as typed text.
            tagView.setOnClickListener(v -> search(tag));
            mLlTags.addView(tagView);
        }
    }
}
