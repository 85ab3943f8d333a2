/*
 * Searches Unsplash for a picture to import and returns the downloaded file to the caller. The
 * history list is visible only while the search box has focus, and a keyboard search goes through
 * the same history callback as a tapped entry. search reports the word to the server, ignoring the
 * answer, then asks Unsplash for the first 30 matches; results and errors are posted back to the
 * UI thread. showPhotos turns each Photo into a ResourceBean for the two-column grid. A tapped
 * photo is downloaded into the cache directory on a new thread, and on success its path is set as
 * the RESULT_OK extra before the activity finishes.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;
import com.prilaren.ad.download.FileDownloader;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.adapter.PhotoResultAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.ReportSearchRequest;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unsplash.api.UnsplashClient;

/**
 * Photo search for a picture to import: a search box with the search history over the photos
 * found on Unsplash. A tapped photo is downloaded and handed back as "selected_img_path".
 */
public class SearchPhotoResultActivity extends BannerAdActivity implements PhotoResultAdapter.PhotoListener {

    /**
     * Access key handed to each UnsplashClient that search creates.
     */
    static final String UNSPLASH_CLIENT_ID = "YOUR_UNSPLASH_ACCESS_KEY";

    EditText mEtSearch;
    RecyclerView mRvSearchHistory;
    KeywordAdapter historyAdapter;
    PhotoResultAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_photo_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mEtSearch = findViewById(R.id.et_search);
        mRvSearchHistory = findViewById(R.id.rv_search_history);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        SearchHistoryCallback historyCallback = new SearchHistoryCallback(this);
        historyAdapter = new KeywordAdapter(this, UserSettings.getInstance().getTagHistory(), historyCallback);
        mRvSearchHistory.setAdapter(historyAdapter);
        // The history shows only while the box has focus, so leaving the box uncovers the photo
        // grid.
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> mRvSearchHistory.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            String word = v.getText().toString().trim();
            // Blank input or any other keyboard action returns false and is left to the editor's
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(word)) {
                return false;
            }
            // The same as choosing it from the history: recorded, then searched.
            historyCallback.onSelect(word);
            return true;
        });
        RecyclerView photos = findViewById(R.id.rv_photo);
        // Two columns laid out vertically, so items of different heights stack without gaps.
        photos.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        photoAdapter = new PhotoResultAdapter(this, new ArrayList<>(), this);
        photos.setAdapter(photoAdapter);
        // A word passed by the caller is shown in the box and searched at once; it calls search
        // directly rather than going through the history callback.
        String word = getIntent().getStringExtra("search_word");
        if (word != null) {
            mEtSearch.setText(word);
            search(word);
        }
    }

    public void search(String word) {
        EventLogger.logSearchImportPicSubmit();
        // Both handlers are empty: the report's answer and any failure are ignored.
        ApiClient.post(JSON.toJSONString(new ReportSearchRequest(ReportSearchRequest.UNSPLASH, word)), ApiClient.SEARCH_REPORT, new ApiClient.ResponseCallback<ResponseBean>() {
            @Override
            public void onResponse(ResponseBean response) {
            }

            @Override
            public void onFailure() {
            }
        });
        // Always asks for page 1 with 30 results; no later page is requested from this screen.
        new UnsplashClient(UNSPLASH_CLIENT_ID).searchPhotos(word, 1, 30, new UnsplashClient.SearchListener() {
            @Override
            public void onResults(SearchResults results) {
                // The Unsplash listener's results are posted to the UI thread before the adapter
                // is touched.
                runOnUiThread(() -> showPhotos(results.getResults()));
            }

            @Override
            public void onError(String err) {
                runOnUiThread(() -> ToastUtils.showShortToast(getString(R.string.network_error)));
            }
        });
    }

    /**
     * Each photo as an item of the grid, sized "width*height"; an empty result shows the "no
     * more" item.
     */
    void showPhotos(List<Photo> photos) {
        List<ResourceBean> items = new ArrayList<>();
        for (Photo photo : photos) {
            ResourceBean item = new ResourceBean();
            item.setImageUrl(photo.getUrls().getRegular());
            // A 4000 by 3000 photo is stored as the size "4000*3000".
            item.setSize(photo.getWidth() + "*" + photo.getHeight());
            items.add(item);
        }
        // A single empty ResourceBean is added as the only item, and the blank result is logged
        // instead of a found one.
        if (items.isEmpty()) {
            EventLogger.logSearchImportPicBlank();
            items.add(new ResourceBean());
        } else {
            EventLogger.logSearchImportPicYes();
        }
        // The adapter's list is cleared before adding, so each search replaces the previous grid
        // instead of appending to it.
        photoAdapter.photos.clear();
        photoAdapter.addPhotos(items);
    }

    /**
     * A photo was chosen: it is downloaded, then handed back.
     */
    @Override
    public void onTagClick(String imageUrl) {
        EventLogger.logSearchImportPicResultClick();
        // The file name carries the current time in milliseconds, so each tap writes its own file
        // in the cache directory.
        String path = new File(getCacheDir(), "unsplash_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        // The download runs on a new thread so it never blocks the UI thread.
        new Thread(() -> {
            // Only a return value of 0 counts as success; any other value shows the network error.
            boolean done = FileDownloader.download(imageUrl, path) == 0;
            // The result is delivered and the activity finished on the UI thread.
            runOnUiThread(() -> {
                if (done) {
                    setResult(RESULT_OK, new Intent().putExtra("selected_img_path", path));
                    finish();
                } else {
                    ToastUtils.showShortToast(getString(R.string.network_error));
                }
            });
        }).start();
    }

    /**
     * Photos have no menu.
     */
    @Override
    public void onUserId(long resourceId) {
    }
}
