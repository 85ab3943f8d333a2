/*
 * Exercises SearchActivity and SearchResultActivity against the ServerTestBase server and polls
 * with waitFor, since replies are handled later on the main looper. It covers opening results from
 * a loaded tag or a typed word, where the typed word also goes to the front of the tag history. It
 * also covers recovery after tag loading fails, paging of results until an empty page, and the
 * like, report and author-page actions on a single result. The expected counts and ids come from
 * the server's data for the tags "Thumbnail" and "Music".
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.ReportMenuDialog;
import com.quasator.thumbnailmaker.dialog.UserInfoDialog;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SearchScreensTest extends ServerTestBase {

    @Test
    public void searchPageOpensResultsForATagOrATypedWordAndKeepsTheWord() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LinearLayout tags = search.findViewById(R.id.ll_tags);
        // Loaded tags are added as children of ll_tags, and by then the loading spinner must be
        // hidden.
        waitFor(() -> tags.getChildCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.pb_loading).getVisibility());
        // The text of the first tag must reach SearchResultActivity unchanged as the "search_tag"
        // extra.
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        assertEquals(tag, nextStarted(search, SearchResultActivity.class).getStringExtra("search_tag"));

        search.mEtSearch.setText("cooking");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        // The typed word is passed on and stored at index 0 of the history, so the newest word
        // comes first.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("cooking", nextStarted(search, SearchResultActivity.class).getStringExtra("search_tag"));
        assertEquals("cooking", UserSettings.getInstance().getTagHistory().get(0));
    }

    @Test
    public void tagsThatFailToLoadShowTheErrorAndATapLoadsThemAgain() throws Exception {
        // The current address is kept so it can be put back before the retry.
        String server = System.getProperty(HostOverride.PROPERTY);
        // Points requests at an address where no server is expected to answer, so the tag request
        // fails and the error view is shown.
        System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View error = search.findViewById(R.id.tv_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The address is restored before the tap, so the retry reaches the server; once tags
        // arrive, the error view is hidden again.
        System.setProperty(HostOverride.PROPERTY, server);
        error.performClick();
        LinearLayout tags = search.findViewById(R.id.ll_tags);
        waitFor(() -> tags.getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void resultsComePageByPageUntilAnEmptyPageEndsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_tag", "Thumbnail");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The first page for "Thumbnail" holds two results, and the first of them has resource id
        // 2.
        waitFor(() -> results.adapter.results.size() == 2);
        assertEquals(2L, results.adapter.results.get(0).getResourceId());
        // The next page comes back empty, so a single closing entry is appended, giving 3 items.
        results.loadPage(results.page + 1);
        waitFor(() -> results.adapter.results.size() == 3);
        // The "no more" item has no picture.
        assertEquals(null, results.adapter.results.get(2).getImageUrl());
        // A refresh starts again from page 1 and replaces the list, taking it back to the two
        // first-page results.
        results.refreshSearch(results.refreshLayout);
        waitFor(() -> results.adapter.results.size() == 2 && results.page == 1);
    }

    @Test
    public void aResultIsLikedReportedAndLeadsToItsAuthor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_tag", "Music");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitFor(() -> results.adapter.results.size() == 1);
        ResourceBean bean = results.adapter.results.get(0);
        // The count is read first so the check is relative. Liking also adds the pack URL to
        // CollectionManager, which ServerTestBase empties before each test.
        int likes = bean.getLikeCnt();
        results.likeResource(bean, DoCountRequest.LIKE);
        assertEquals(likes + 1, bean.getLikeCnt());
        assertTrue(CollectionManager.getInstance().isCollected(bean.getPackUrl()));

        // The menu is only checked for its dialog type; reportItem then sends the report directly,
        // and the success toast appears once the reply is handled.
        results.showResourceMenu(bean.getResourceId());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportMenuDialog);
        results.reportItem(bean.getResourceId(), "010");
        waitFor(() -> "Report successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The author page opens as a UserInfoDialog after a reply, hence the wait rather than a
        // direct check.
        results.openUserPage(bean.getUser().getThumbnailId());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
    }
}
