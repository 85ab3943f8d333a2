/*
 * Hosts a five-tab picker of picture sources and a search box with keyword history. The history
 * list is visible only while the box has focus. A typed word goes to
 * SearchHistoryCallback.onSelect, and search opens SearchPhotoResultActivity for a result under
 * REQUEST_SEARCH. A picked search result is returned to this screen's caller as selected_img_path
 * with source_type 1, and the screen closes.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.SearchPhotoResultActivity;
import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * Picks a picture for the editor: from the gallery or the camera, a saved banner, a background, a
 * project or a collected template; the search box finds photos online. The picture goes back as
 * selected_img_path.
 */
public class BgSelectActivity extends AppCompatActivity {
    static final int REQUEST_SEARCH = 300;

    EditText mEtSearch;
    RecyclerView mRvSearchHistory;
    KeywordAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_select);
        // Fills mEtSearch, mRvSearchHistory and the click handlers. It must run before the lines
        // below use those fields.
        ButterKnife.bind(this);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new KeywordAdapter(this, UserSettings.getInstance().getTagHistory(), new SearchHistoryCallback(this));
        mRvSearchHistory.setAdapter(historyAdapter);
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> mRvSearchHistory.setVisibility(hasFocus ? View.VISIBLE : View.GONE));

        IndicatorViewPager pager = new IndicatorViewPager((Indicator) findViewById(R.id.indicator_bg_select), (ViewPager) findViewById(R.id.vp_bg_select));
        // The five fragments, in this order, are the pages; their titles come from the
        // bg_select_tabs array.
        pager.setAdapter(new PickerPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.bg_select_tabs),
                new Fragment[]{PhotoPickerFragment.newPhotoPicker(), BannerPickerFragment.newBannerPicker(),
                        new SelectBackgroundFragment(), new SelectProjectFragment(), new SelectCollectFragment()}));
    }

    public void clickBack() {
        finish();
    }

    public void clickClear() {
        mEtSearch.setText("");
    }

    public void clickSearch() {
        // Trimmed, so a box holding only spaces searches nothing.
        String word = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(word)) {
            new SearchHistoryCallback(this).onSelect(word);
        }
    }

    public void search(String word) {
        startActivityForResult(new Intent(this, SearchPhotoResultActivity.class).putExtra("search_word", word), REQUEST_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one with no data, leaves this screen open. Results for other
        // request codes are left to super.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, new Intent().putExtra("selected_img_path", data.getStringExtra("selected_img_path")).putExtra("source_type", 1));
            finish();
        }
    }
}
