/*
 * Robolectric tests that drive MainActivity through its fields and handlers. Each test builds and
 * sets up a fresh activity, then checks started intents, view visibility, toasts, dialogs and the
 * CollectionManager and UserSettings singletons. Lists, reports and user pages load asynchronously
 * from the test server, so those tests call the inherited waitFor before asserting. One test
 * points HostOverride at an unreachable port and then sets it back to the server's base URL.
 */
package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasator.thumbnailmaker.activity.MyProfileActivity;
import com.quasator.thumbnailmaker.activity.SearchResultActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.adapter.FeaturedAdapter2;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.ReportDialog;
import com.quasator.thumbnailmaker.dialog.UploadMenuDialog;
import com.quasator.thumbnailmaker.dialog.UserInfoDialog;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.top.HelpActivity;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainActivityTest extends ServerTestBase {

    /**
     * Pops the next started intent from the activity's shadow, so each call uses up one start; two
     * calls in a row need two starts. It checks that the target is SearchResultActivity and that
     * the "search_tag" extra equals the word.
     */
    private static void assertSearchOpened(MainActivity main, String word) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(word, intent.getStringExtra("search_tag"));
    }

    /** The first featured template's collect icon, bound as the grid shows it now. */
    private static View firstCollectIcon(MainActivity main) {
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition(0) would return null. Running the pass again on each
        // call picks up any rebind caused by the previous click.
        main.mRvTemplet.measure(0, 0);
        main.mRvTemplet.layout(0, 0, 1080, 1920);
        return main.mRvTemplet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect);
    }

    @Test
    public void homeShowsCategoriesFeaturedTemplatesAndTagsAndAFeaturedTemplateIsCollectedAndUncollected() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the featured list and the first tag container fill asynchronously, so the asserts
        // below wait until there are 4 featured items and the first tag row has children.
        waitFor(() -> main.featuredAdapter.getItemCount() == 4 && main.tagList.get(0).getChildCount() > 0);
        assertEquals(HomeCategoryManager.getInstance().getCategories().size(), main.mRvCategory.getAdapter().getItemCount());

        // Each click toggles the same template, which assumes the collection starts empty. The
        // first click gives size 1 and a selected icon, and the second click empties it again.
        firstCollectIcon(main).performClick();
        assertTrue(firstCollectIcon(main).isSelected());
        assertEquals(1, CollectionManager.getInstance().getCollectedResources().size());
        firstCollectIcon(main).performClick();
        assertFalse(firstCollectIcon(main).isSelected());
        assertTrue(CollectionManager.getInstance().getCollectedResources().isEmpty());
    }

    @Test
    public void communityListComesFromTheServerAndRefreshes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.clickCommunity();
        waitFor(() -> main.communityAdapter != null);
        List<Long> ids = new ArrayList<>();
        for (ResourceBean bean : main.communityAdapter.items) {
            ids.add(bean.getResourceId());
        }
        // Newest first, as the server sends them.
        assertEquals(Arrays.asList(3L, 2L, 1L), ids);
        assertEquals(main.communityAdapter, main.mRvCommunityTemplet.getAdapter());

        // The refresh replaces the adapter object. Waiting for an instance other than the saved
        // one, compared by identity, shows that the reload finished.
        FeaturedAdapter2 before = main.communityAdapter;
        main.refreshCommunity(main.communityRefreshLayout);
        waitFor(() -> main.communityAdapter != before);
    }

    @Test
    public void searchWordIsKeptInHistoryPickedAgainAndDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.clickSearch();
        // The typed word goes through clickSearchTag, which both opens the search and puts the
        // word at index 0 of the tag history.
        main.mEtSearch.setText("Gaming");
        main.clickSearchTag();
        assertSearchOpened(main, "Gaming");
        assertEquals("Gaming", UserSettings.getInstance().getTagHistory().get(0));

        // Entry 0 is the "Gaming" just added, and the view argument is passed as null.
        main.keywordAdapter.onItemClick(0, null);
        assertSearchOpened(main, "Gaming");
        main.onTagClick("Music", null);
        assertSearchOpened(main, "Music");

        // The index is looked up instead of assumed to be 0, because the "Music" tag click may
        // have changed the history order.
        main.keywordAdapter.onDeleteClick(UserSettings.getInstance().getTagHistory().indexOf("Gaming"), null);
        assertFalse(UserSettings.getInstance().getTagHistory().contains("Gaming"));
    }

    @Test
    public void likeCountsAndCollectsACommunityTemplate() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.communityAdapter != null);
        ResourceBean bean = main.communityAdapter.items.get(0);
        int likes = bean.getLikeCnt();
        // LIKE raises the same bean object's like count by exactly 1 and records its pack URL as
        // collected.
        main.collectResource(bean, DoCountRequest.LIKE);
        assertEquals(likes + 1, bean.getLikeCnt());
        assertTrue(CollectionManager.getInstance().isCollected(bean.getPackUrl()));
    }

    @Test
    public void reportMenuOpensTheReportAndTheServerTakesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 2's options show the report panel. clickReport hides the panel and opens a
        // ReportDialog, and the server's answer arrives later as a toast.
        main.showMoreOptions(2);
        assertEquals(View.VISIBLE, main.mRlReport.getVisibility());
        main.clickReport();
        assertEquals(View.GONE, main.mRlReport.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        main.submitReport(2, "010");
        waitFor(() -> "Report successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void youTubePromptStaysHiddenOnceDeclined() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.mLlYoutube.getVisibility());
        // The decline is stored, so a second activity built afterwards starts with the prompt
        // gone.
        main.clickNoShow();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.mLlYoutube.getVisibility());
    }

    @Test
    public void uploadMenuOpensTheEditorForTheChosenKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.clickUpload();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadMenuDialog);
        // The menu handler takes an ordinal, and the editor intent must carry the same ordinal
        // under "type_ordinal". The -1 default makes a missing extra fail the assert.
        main.handleUploadMenuItem(ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ThumbnailMakerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal(), intent.getIntExtra("type_ordinal", -1));
    }

    @Test
    public void unreadFeedbackIsCounted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.handleFeedbackAction(3);
        // The badge update waits on the main looper, so it is idled before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.mTvUnRead.getVisibility());
        assertEquals("3", main.mTvUnRead.getText().toString());
    }

    @Test
    public void communityListThatCannotBeFetchedSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first load runs against the working server, so the refresh below is the one that
        // fails.
        waitFor(() -> main.communityAdapter != null);
        // Nothing listens on port 1.
        System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1");
        // The finally block restores the server URL even if the wait times out, so later tests are
        // not left pointing at the dead port.
        try {
            main.refreshCommunity(main.communityRefreshLayout);
            waitFor(() -> main.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void homeMenuOpensTheEditorAndHelpAndTheNavButtonTheProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu item 0 starts the editor in MAKING_THUMBNAIL mode.
        main.mRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ThumbnailMakerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal(), intent.getIntExtra("type_ordinal", -1));

        MainActivity.MyAdapter menu = (MainActivity.MyAdapter) main.mRv.getAdapter();
        // A holder for position 5 is created with view type 0 and bound directly, rather than
        // looked up in the laid-out list. Its click opens HelpActivity.
        MainActivity.MyAdapter.ViewHolder help = menu.createViewHolder(main.mRv, 0);
        menu.bindViewHolder(help, 5);
        help.itemView.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.mIbSignIn.performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authorsPageShowsTheUserFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.communityAdapter != null);
        // The author's thumbnail id comes from the first community item. The dialog appears only
        // after the server answers, hence the wait.
        main.openUserPage(main.communityAdapter.items.get(0).getUser().getThumbnailId());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
    }
}
