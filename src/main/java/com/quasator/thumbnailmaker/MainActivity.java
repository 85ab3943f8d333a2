/*
 * Runs the app's main screen. It binds its views, hands listener objects a reference to itself,
 * builds the home menu and lists after the first layout pass, and requests the community templates
 * and search tags from the server. The replies handled here go through runOnUiThread before any
 * view changes. reportId links the report menu to the item it was opened for, and the adapters
 * built in layoutViews are later refreshed by reloadContent. Taps in the home menu pass through
 * MyAdapter to an ItemClickCallback subclass, which decides what to log and which screen to open.
 */
package com.quasator.thumbnailmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prilaren.feedback.FeedbackManager;
import com.quasator.thumbnailmaker.activity.CategoryActivity;
import com.quasator.thumbnailmaker.activity.MyProfileActivity;
import com.quasator.thumbnailmaker.activity.MyProjectActivity;
import com.quasator.thumbnailmaker.adapter.CategoryAdapter;
import com.quasator.thumbnailmaker.adapter.FeaturedAdapter;
import com.quasator.thumbnailmaker.adapter.FeaturedAdapter2;
import com.quasator.thumbnailmaker.adapter.KeywordAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.ReportDialog;
import com.quasator.thumbnailmaker.dialog.UploadMenuDialog;
import com.quasator.thumbnailmaker.dialog.UserInfoDialog;
import com.quasator.thumbnailmaker.dialog.YTBTipDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;
import com.quasator.thumbnailmaker.requestBean.DoReportRequest;
import com.quasator.thumbnailmaker.requestBean.GetResourceListRequest;
import com.quasator.thumbnailmaker.requestBean.GetUserInfoRequest;
import com.quasator.thumbnailmaker.requestBean.ReportSearchRequest;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.quasator.thumbnailmaker.responseBean.TagListResponse;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.quasator.thumbnailmaker.top.HelpActivity;
import com.quasator.thumbnailmaker.video.MyVideosActivity;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the home tab (maker menu, categories, featured templates, the YouTube prompt),
 * the community tab (templates from the server) and the search box with its history and tags.
 */
public class MainActivity extends ResourceDownloadActivity {

    /**
     * Colours of the tags; TagView starts at a random one of the five.
     */
    public static List<String> tagColors = Arrays.asList("#FF5252", "#FF9800", "#4CAF50", "#2196F3", "#9C27B0");

    /**
     * Only one of mIbSignIn and mIbSignOut is visible at a time; refresh chooses between them from
     * the YouTube sign-in state, and both open the profile screen.
     */
    ImageButton mIbSignIn;
    ImageButton mIbSignOut;
    RecyclerView mRv;
    ImageView mIvTop;
    RecyclerView mRvTemplet;
    RecyclerView mRvCategory;
    RelativeLayout mRlReport;
    RelativeLayout mRlFeatured;
    LinearLayout mLlHome;
    LinearLayout mLlCommunity;
    RecyclerView mRvCommunityTemplet;
    /**
     * The community tab's container; clickHome and clickCommunity switch it with scrollView so
     * that only one of the two is visible.
     */
    SmartRefreshLayout communityRefreshLayout;
    /**
     * The home tab's container; it is also the view used to post layout, data, refresh and reload
     * work onto the UI thread.
     */
    ScrollView scrollView;
    TextView mTvUnRead;
    TextView mTvCheckItOut;
    TextView mTvNoShow;
    LinearLayout mLlYoutube;
    EditText mEtSearch;
    RecyclerView mRvSearchHistory;
    /**
     * Rows for the search tags; showTags uses index 0 and index 1, so at least two rows are
     * needed.
     */
    List<LinearLayout> tagList;

    /**
     * layoutViews does not create this one, so it stays null until assigned; reloadContent skips
     * it in that case.
     */
    FeaturedAdapter2 communityAdapter;
    FeaturedAdapter featuredAdapter;
    KeywordAdapter keywordAdapter;
    /**
     * The history list and the search box share it, so both a typed word and a tapped tag end up
     * in its onSelect.
     */
    private MainSearchHistoryListener searchListener;
    private View searchPanel;
    /**
     * The community item whose report menu is open.
     */
    private long reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view fields are used from here on, so binding has to come before any of the listener
        // setup below.
        ButterKnife.bind(this);
        searchPanel = findViewById(R.id.ll_search);
        // Signed in or out, the profile screen is where that changes.
        View.OnClickListener openProfile = v -> {
            EventLogger.logHomeMyProfileClick();
            startActivity(new Intent(this, MyProfileActivity.class));
        };
        mIbSignIn.setOnClickListener(openProfile);
        mIbSignOut.setOnClickListener(openProfile);
        FeedbackManager.getInstance().registerListener(new FeedbackActionListener(this));
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        communityRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        // Both wait for the first layout pass.
        scrollView.post(new ActivityLayoutRunnable(this));
        // Queued behind the layout runnable, and posted runnables run in the order they were
        // posted.
        scrollView.post(new ActivityDataRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run at once, so on the first resume it also waits for layout, like
        // the runnables queued in onCreate.
        scrollView.post(new MainActivityRefreshTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code or result code, queues a reload.
        scrollView.post(new ActivityReloadRunnable(this));
    }

    /**
     * Creates featuredAdapter and keywordAdapter. It must run before reloadContent or clickSearch
     * uses them, because they are null until then.
     */
    public void layoutViews() {
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list order is the order of the horizontal menu: three makers, three screens, then
        // feedback. Help passes a no-op event so that ScreenItem.onClick can always run its event
        // without a null check.
        mRv.setAdapter(new MyAdapter(this, Arrays.asList(
                new MakerItem(R.mipmap.icon_rectangle, R.string.main_thumbnail_maker, ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL),
                new MakerItem(R.mipmap.icon_rectangle2, R.string.main_channel_art_maker, ThumbnailMakerActivity.MakingType.MAKING_BANNER),
                new MakerItem(R.mipmap.icon_square, R.string.main_cover_maker, ThumbnailMakerActivity.MakingType.MAKING_COVER),
                new ScreenItem(android.R.drawable.ic_menu_gallery, R.string.main_my_projects, MyProjectActivity.class, EventLogger::logHomeMyProjects),
                new ScreenItem(android.R.drawable.ic_media_play, R.string.main_my_videos, MyVideosActivity.class, EventLogger::logHomeMyVideoClick),
                new ScreenItem(android.R.drawable.ic_menu_help, R.string.screens_help, HelpActivity.class, () -> { }),
                new FeedbackItem())));
        mRvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvCategory.setAdapter(new CategoryAdapter(this, HomeCategoryManager.getInstance().getCategories(), new ResourcePositionListener(this)));
        mRvTemplet.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty; tapping an entry converts it to a ResourceBean and downloads it through
        // useTemplate.
        featuredAdapter = new FeaturedAdapter(this, new ArrayList<>(), null, featured -> useTemplate(CollectionManager.getInstance().toResourceBean(featured)));
        mRvTemplet.setAdapter(featuredAdapter);
        mRvCommunityTemplet.setLayoutManager(new LinearLayoutManager(this));
        searchListener = new MainSearchHistoryListener(this);
        // The history is read from UserSettings when the adapter is created; clickSearch reloads
        // it before showing the list.
        keywordAdapter = new KeywordAdapter(this, UserSettings.getInstance().getTagHistory(), searchListener);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchHistory.setAdapter(keywordAdapter);
    }

    /**
     * The community list (whose reply also refreshes the featured templates) and the search tags.
     */
    public void loadData() {
        loadTemplates(1, new CommunityListCallback(this));
        // An empty JSON object is the whole request body for the tag list.
        ApiClient.post("{}", ApiClient.TAG_LIST, TagListResponse.class, new ApiClient.ResponseCallback<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {
                // Tag views are built through runOnUiThread because views may only be changed on
                // the UI thread.
                runOnUiThread(() -> showTags(response.getTags()));
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Example with 5 tags: (5 + 1) / 2 = 3, so tags 0 to 2 go to row 0 and tags 3 and 4 go to row
     * 1. With 6 tags the split is also 3 and 3.
     */
    private void showTags(List<String> tags) {
        for (int i = 0; i < tags.size(); i++) {
            // Row 0 is passed only to supply layout params; attachToRoot is false, so the view is
            // added to its row further down.
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_main_tag, tagList.get(0), false);
            tagView.setText(tags.get(i));
            // i % 5 cycles the colours, so the sixth tag (i = 5) gets the first colour again.
            tagView.setTextColor(Color.parseColor(tagColors.get(i % tagColors.size())));
            tagView.setOnClickListener(new TagClickListener(this, tags.get(i)));
            // The first half goes to the first row.
            tagList.get(i < (tags.size() + 1) / 2 ? 0 : 1).addView(tagView);
        }
    }

    public void loadTemplates(int page, ApiClient.ResponseCallback callback) {
        // Only the page number is set in the request; its two other fields are null.
        ApiClient.post(JSON.toJSONString(new GetResourceListRequest(page, null, null)), ApiClient.RESOURCE_LIST, GetResourceListResponse.class, new ResourceListCallback(this, callback));
    }

    /**
     * refreshLayout is not read; a pull-to-refresh reloads page 1, just as loadData does.
     */
    public void refreshCommunity(RefreshLayout refreshLayout) {
        loadTemplates(1, new CommunityListCallback(this));
    }

    public void refresh() {
        boolean signedIn = YouTubeHelper.getInstance().isSignedIn();
        mIbSignIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        mIbSignOut.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // Reads the same key that clickNoShow sets to true; the banner also hides once the user
        // has a valid channel.
        boolean noShow = AppPreferences.preferences.getBoolean("home_yt_no_show", false);
        mLlYoutube.setVisibility(noShow || UserSettings.getInstance().hasValidChannel() ? View.GONE : View.VISIBLE);
    }

    /**
     * Back from the editor or another screen: collections and likes may have changed.
     */
    public void reloadContent() {
        featuredAdapter.notifyDataSetChanged();
        // Unlike featuredAdapter, which layoutViews creates, this adapter may not exist yet.
        if (communityAdapter != null) {
            communityAdapter.notifyDataSetChanged();
        }
    }

    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    /**
     * The search panel (history and tags) shows while the search box has the focus.
     */
    public void updateLayout() {
        searchPanel.setVisibility(mEtSearch.hasFocus() ? View.VISIBLE : View.GONE);
    }

    public void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The back-to-top button shows once the scroll offset passes one full view height; for
        // example, a 1800 px view shows it from scrollY 1801.
        mIvTop.setVisibility(scrollY > view.getHeight() ? View.VISIBLE : View.GONE);
    }

    public void clickTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    public void clickHome() {
        // Home and community exclude each other: both tab states and both containers are flipped
        // together.
        mLlHome.setSelected(true);
        mLlCommunity.setSelected(false);
        scrollView.setVisibility(View.VISIBLE);
        communityRefreshLayout.setVisibility(View.GONE);
    }

    public void clickCommunity() {
        mLlHome.setSelected(false);
        mLlCommunity.setSelected(true);
        scrollView.setVisibility(View.GONE);
        // The back-to-top button belongs to the home scroll, so it is hidden here; clickHome does
        // not bring it back, only onScrollChanged does.
        mIvTop.setVisibility(View.GONE);
        communityRefreshLayout.setVisibility(View.VISIBLE);
    }

    public void selectCategory(int position) {
        // The index sent is the tapped position in the category row.
        startActivity(new Intent(this, CategoryActivity.class).putExtra("category_index", position));
    }

    public void useTemplate(ResourceBean resourceBean) {
        // downloadResource comes from ResourceDownloadActivity.
        downloadResource(resourceBean);
    }

    /**
     * type is DoCountRequest.LIKE or CANCEL_LIKE; the count shown follows at once.
     */
    public void collectResource(ResourceBean resourceBean, int type) {
        // recordResourceCount is called first. The shown count then moves by one without waiting:
        // LIKE adds 1 and any other type subtracts 1, so 10 likes become 11 or 9.
        CollectionManager.recordResourceCount(this, resourceBean, type);
        resourceBean.setLikeCnt(resourceBean.getLikeCnt() + (type == DoCountRequest.LIKE ? 1 : -1));
        communityAdapter.notifyDataSetChanged();
    }

    public void openUserPage(long thumbnailId) {
        // Uses ApiClient.request with a literal path. Success opens a dialog for the returned
        // user, and failure shows the network error text; both go through runOnUiThread.
        ApiClient.request(JSON.toJSONString(new GetUserInfoRequest(thumbnailId)), "user/getInfo", UserInfoResponse.class, new ApiClient.ResponseCallback<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                runOnUiThread(() -> new UserInfoDialog(MainActivity.this, response.getUser()).show());
            }

            @Override
            public void onFailure() {
                runOnUiThread(new MainActivityMessageTask(MainActivity.this, getString(R.string.network_error)));
            }
        });
    }

    /**
     * Opens the report menu over the list for that item.
     */
    public void showMoreOptions(long resourceId) {
        // Stored so that clickReport can open the dialog for this item after the menu has closed.
        reportId = resourceId;
        mRlReport.setVisibility(View.VISIBLE);
    }

    public void clickRlReport() {
        // Hides the menu without reporting; reportId keeps its value until the next
        // showMoreOptions.
        mRlReport.setVisibility(View.GONE);
    }

    public void clickReport() {
        mRlReport.setVisibility(View.GONE);
        // The menu is hidden first; the dialog and its callback both get the id stored by
        // showMoreOptions.
        new ReportDialog(this, reportId, new ReportSubmitCallback(this, reportId)).show();
    }

    public void submitReport(long resourceId, String reportValue) {
        // The id and the report text go out together as one JSON body; ReportResponseCallback
        // receives the reply.
        ApiClient.post(JSON.toJSONString(new DoReportRequest(resourceId, reportValue)), ApiClient.REPORT, new ReportResponseCallback(this));
    }

    public void clickCheckItOut() {
        EventLogger.logHomeYtCheckItOut();
        new YTBTipDialog(this).show();
    }

    public void clickNoShow() {
        EventLogger.logHomeYtDontShowAgain();
        // Saved before the banner is hidden, and refresh reads the same key, so the banner stays
        // hidden on later resumes.
        AppPreferences.editor.putBoolean("home_yt_no_show", true).apply();
        mLlYoutube.setVisibility(View.GONE);
    }

    public void clickSearch() {
        EventLogger.logSearchCommunityClick();
        // The history is reloaded each time the search opens, so words added since layoutViews
        // appear.
        keywordAdapter.reload();
        mRvSearchHistory.setVisibility(View.VISIBLE);
        // Focus is requested before the keyboard, because showSoftInput acts on the focused view.
        mEtSearch.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtSearch, 0);
    }

    public void clickClear() {
        // Clears the text but keeps the focus and the keyboard, unlike clickCancel.
        mEtSearch.setText("");
    }

    public void clickCancel() {
        mEtSearch.setText("");
        // Without focus, updateLayout hides the search panel; the keyboard has to be closed
        // separately.
        mEtSearch.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }

    /**
     * Searches the typed word; the word is also reported to the server.
     */
    public void clickSearchTag() {
        // The text is trimmed, so a box holding only spaces counts as empty and nothing is sent or
        // searched.
        String word = mEtSearch.getText().toString().trim();
        if (word.isEmpty()) {
            return;
        }
        EventLogger.logSearchCommunitySubmit();
        ApiClient.post(JSON.toJSONString(new ReportSearchRequest(ReportSearchRequest.COMMUNITY, word)), ApiClient.SEARCH_REPORT, new SimpleResponseCallback(this));
        // The search runs right after the report is posted and does not read any reply from it.
        searchListener.onSelect(word);
    }

    public void onTagClick(String tag, View view) {
        // A tapped tag is searched the same way as a typed word, but it is not reported; view is
        // not read.
        searchListener.onSelect(tag);
    }

    public void clickUpload() {
        EventLogger.logHomeFeaturedAdd();
        new UploadMenuDialog(this, new MainUploadMenuListener(this)).show();
    }

    /**
     * type is a MakingType ordinal: the editor opens empty for that kind of picture.
     */
    public void handleUploadMenuItem(int type) {
        // Only the logged event depends on type; any value other than the thumbnail or banner
        // ordinal is logged as a cover.
        if (type == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal()) {
            EventLogger.logHomeFeaturedCreateThumbnail();
        } else if (type == ThumbnailMakerActivity.MakingType.MAKING_BANNER.ordinal()) {
            EventLogger.logHomeFeaturedCreateBannerArt();
        } else {
            EventLogger.logHomeFeaturedCreateCover();
        }
        startMaking(type);
    }

    private void startMaking(int type) {
        // The type is passed as the int extra "type_ordinal".
        startActivity(new Intent(this, ThumbnailMakerActivity.class).putExtra("type_ordinal", type));
    }

    /**
     * count is the number of unread feedback replies; it may come from any thread.
     */
    public void handleFeedbackAction(int count) {
        runOnUiThread(() -> {
            // The text is set even when the count is zero, but then the badge is hidden; for
            // example, 3 shows "3" and 0 shows nothing.
            mTvUnRead.setText(String.valueOf(count));
            mTvUnRead.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }

    public static void handleDialogButton(int type, int position, Dialog dialog, int which) {
        // Whatever was chosen, the dialog is only dismissed; type, position and which are never
        // read.
        dialog.dismiss();
    }

    /**
     * One entry of the home menu: what it shows and what a tap does.
     */
    public abstract static class ItemClickCallback {
        /**
         * Resource ids: icon is a drawable or mipmap, and name is a string.
         */
        final int icon;
        final int name;

        ItemClickCallback(int icon, int name) {
            this.icon = icon;
            this.name = name;
        }

        /**
         * Runs when the menu row is tapped; each subclass decides what is logged and what opens.
         */
        abstract void onClick(MainActivity activity);
    }

    private static class MakerItem extends ItemClickCallback {
        private final ThumbnailMakerActivity.MakingType type;

        MakerItem(int icon, int name, ThumbnailMakerActivity.MakingType type) {
            super(icon, name);
            this.type = type;
        }

        @Override
        void onClick(MainActivity activity) {
            // Makes the same three-way event choice as handleUploadMenuItem, but on the enum; any
            // type other than thumbnail or banner takes the last branch.
            if (type == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL) {
                EventLogger.logHomeThumbnailMakerClick();
            } else if (type == ThumbnailMakerActivity.MakingType.MAKING_BANNER) {
                EventLogger.logHomeChannelArtMakerClick();
            } else {
                EventLogger.logHomeCoverMakerClick();
            }
            // The ordinal is passed, so the editor gets the same int it would get from the upload
            // menu.
            activity.startMaking(type.ordinal());
        }
    }

    private static class ScreenItem extends ItemClickCallback {
        private final Class<?> screen;
        private final Runnable event;

        ScreenItem(int icon, int name, Class<?> screen, Runnable event) {
            super(icon, name);
            this.screen = screen;
            this.event = event;
        }

        @Override
        void onClick(MainActivity activity) {
            // The event is logged before the screen is started.
            event.run();
            activity.startActivity(new Intent(activity, screen));
        }
    }

    private static class FeedbackItem extends ItemClickCallback {
        FeedbackItem() {
            // Uses the app launcher icon and logs no event of its own.
            super(R.mipmap.ic_launcher, R.string.main_feedback);
        }

        @Override
        void onClick(MainActivity activity) {
            FeedbackManager.getInstance().openFeedback(activity, false);
        }
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private final MainActivity activity;
        private final List<ItemClickCallback> items;

        MyAdapter(MainActivity activity, List<ItemClickCallback> items) {
            this.activity = activity;
            // The list is kept as given: the fixed menu built in layoutViews.
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_main_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ItemClickCallback item = items.get(position);
            holder.ivIcon.setImageResource(item.icon);
            holder.tvName.setText(item.name);
            // A fresh listener is set on every bind, so a recycled row always acts for the item it
            // currently shows.
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, item));
        }

        public void onItemClick(ItemClickCallback item, View view) {
            // The item receives the adapter's activity, which lets it start screens and call
            // startMaking.
            item.onClick(activity);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;
            ImageView ivAd;

            ViewHolder(View view) {
                super(view);
                // ButterKnife fills the holder's view fields from the inflated row.
                ButterKnife.bind(this, view);
            }
        }
    }
}
