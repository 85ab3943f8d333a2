/*
 * Feeds ResourceBean cards to an andview BaseRecyclerAdapter and uses the item_no_more layout for
 * any bean whose image URL is empty. Each card's height is the bean's "width*height" size scaled
 * to the screen width, plus room for tags. Binding fills in the image, lock, heart, like count,
 * tags and author initial, and attaches one small listener object to each clickable view. Those
 * listener classes call back into the public on...Click methods here, which forward to
 * MainActivity. Image loads report through ImageLoadListener2, which records delivered URLs in
 * loadedImages or swaps in the reload icon on failure.
 */
package com.quasator.thumbnailmaker.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.MainActivity;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bean.TagBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.OnlineConfig;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ResourceHelper;
import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.util.TagTextUtils;
import com.quasator.thumbnailmaker.view.TagView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedAdapter2 extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<FeaturedAdapter2.FeaturedViewHolder> {
    /**
     * Package-visible so the listener classes in this package can reach the activity.
     */
    MainActivity activity;
    /**
     * Public and changed in place by addItems; ImageLoadListener2 reads it by position.
     */
    public List<ResourceBean> items;
    /**
     * Maps each image URL that Glide has delivered to true; only the keys are ever checked.
     */
    Map<String, Boolean> loadedImages;
    /**
     * When true, the "see more" row gets no text and no click listener.
     */
    private boolean hideMoreButton = false;
    private int screenWidth;

    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        private TextView moreText;
        private LinearLayout tagContainer;
        private ImageView lockIcon;
        private View divider;
        private ImageView moreIcon;
        private ImageView heartIcon;
        private TextView heartCount;
        ImageView background;
        private TextView nameText;
        private TextView iconText;
        ImageView reloadIcon;
        private TagView tagView;

        /**
         * With z false, no child views are looked up and every field stays null, while
         * onBindViewHolder's card branch uses them.
         */
        public FeaturedViewHolder(View view, boolean z) {
            super(view);
            if (z) {
                this.moreText = view.findViewById(R.id.tv_more);
                this.tagContainer = view.findViewById(R.id.ll_tag);
                this.lockIcon = view.findViewById(R.id.iv_lock);
                this.divider = view.findViewById(R.id.line);
                this.moreIcon = view.findViewById(R.id.iv_more);
                this.heartIcon = view.findViewById(R.id.iv_heart);
                this.heartCount = view.findViewById(R.id.tv_heart_count);
                this.background = view.findViewById(R.id.iv_bg);
                this.nameText = view.findViewById(R.id.tv_name);
                this.iconText = view.findViewById(R.id.tv_icon);
                this.reloadIcon = view.findViewById(R.id.iv_reload);
                this.tagView = view.findViewById(R.id.tagView);
            }
        }
    }

    public FeaturedAdapter2(MainActivity mainActivity, List<ResourceBean> list, boolean z) {
        this.activity = mainActivity;
        this.items = list;
        this.loadedImages = new HashMap();
        this.screenWidth = com.quasator.thumbnailmaker.common.ScreenUtil.getScreenWidth(mainActivity);
        this.hideMoreButton = z;
    }

    @Override
    public int getAdapterItemViewType(int i) {
        // Because the view type is the position, onCreateViewHolder's i can index items.
        return i;
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public FeaturedViewHolder getViewHolder(View view) {
        // Builds a holder without looking up any child views.
        return new FeaturedViewHolder(view, false);
    }

    @Override
    public FeaturedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean z) {
        FeaturedViewHolder featuredViewHolder;
        // An empty image URL selects the item_no_more layout instead of a card.
        if (TextUtils.isEmpty(this.items.get(i).getImageUrl())) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_no_more, (ViewGroup) null);
            featuredViewHolder = new FeaturedViewHolder(inflate, z);
        } else {
            View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.item_featured, viewGroup, false);
            try {
                // size is stored as "width*height"; scale the image to the screen width and add room for the tags
                String[] split = this.items.get(i).getSize().split("\\*");
                // Works out to height * screenWidth / width. Example: size "1280*720" on a
                // 1080-wide screen gives 720 / (1280/1080) = 607 after truncation.
                int imageHeight = (int) (Integer.valueOf(split[1]).intValue() / ((float) Integer.valueOf(split[0]).intValue() / this.screenWidth));
                int tagPadding = TagTextUtils.getPaddingForLength(this.items.get(i).getTags());
                // Below the image, the row adds the tag padding plus 50 dp, converted to pixels.
                inflate2.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, imageHeight + com.quasator.thumbnailmaker.util.DensityUtil.dp2px(this.activity, tagPadding + 50)));
                return new FeaturedViewHolder(inflate2, z);
            } catch (Exception unused) {
                // Any parse failure, such as a null size, no "*" or a non-numeric part, falls back
                // to a fixed height of 800 px.
                inflate2.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, 800));
                return new FeaturedViewHolder(inflate2, z);
            }
        }
        return featuredViewHolder;
    }

    @Override
    public void onBindViewHolder(FeaturedViewHolder featuredViewHolder, int i, boolean z) {
        ResourceBean resourceBean = this.items.get(i);
        // A null bean, or a bean without an image URL, takes the "see more" branch at the end.
        if (resourceBean != null && !TextUtils.isEmpty(resourceBean.getImageUrl())) {
            featuredViewHolder.lockIcon.setVisibility(View.GONE);
            featuredViewHolder.reloadIcon.setVisibility(View.GONE);
            // A URL already delivered once is shown straight away.
            if (this.loadedImages.containsKey(this.items.get(i).getImageUrl())) {
                featuredViewHolder.reloadIcon.setVisibility(View.GONE);
                featuredViewHolder.background.setVisibility(View.VISIBLE);
            }
            featuredViewHolder.heartIcon.setSelected(CollectionManager.getInstance().isCollected(resourceBean.getPackUrl()));
            // The lock icon was hidden above, so it shows only when isResourceLocked says so.
            if (ResourceHelper.isResourceLocked(resourceBean.getPayInfo(), false)) {
                featuredViewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
            // Counts above 999 are capped: 1500 shows "999+", while 999 shows "999".
            featuredViewHolder.heartCount.setText(resourceBean.getLikeCnt() > 999 ? "999+" : String.valueOf(resourceBean.getLikeCnt()));
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.activity).load(resourceBean.getImageUrl());
            // The listener keeps the holder and position so it can record the URL or show the
            // reload icon once Glide finishes.
            request.listener(new ImageLoadListener2(this, featuredViewHolder, i));
            request.into(featuredViewHolder.background);
            // The heart icon and the like count both end in downloadTemplate, which passes 3 or 2
            // to collectResource depending on the heart's selected state.
            featuredViewHolder.heartIcon.setOnClickListener(new DownloadClickListener(this, featuredViewHolder, resourceBean));
            featuredViewHolder.heartCount.setOnClickListener(new LikeClickListener(this, featuredViewHolder, resourceBean));
            featuredViewHolder.background.setOnClickListener(new UseTemplateClickListener(this, resourceBean));
            featuredViewHolder.moreIcon.setOnClickListener(new OpenResourceClickListener(this, resourceBean));
            featuredViewHolder.reloadIcon.setOnClickListener(new ReloadClickListener(this, featuredViewHolder, resourceBean));
            // The divider shows only when the bean has at least one tag.
            featuredViewHolder.divider.setVisibility(View.GONE);
            if (this.items.get(i).getTags() != null && this.items.get(i).getTags().size() > 0) {
                featuredViewHolder.divider.setVisibility(View.VISIBLE);
            }
            // Cleared first so a reused holder does not keep another card's tags; if anything
            // below throws, the tag view stays empty.
            featuredViewHolder.tagView.removeAllViews();
            try {
                // payInfo is parsed before the description, so payInfo that fastjson cannot parse
                // leaves no tags, even when the description has some.
                ProInfoBean proInfoBean = com.alibaba.fastjson.JSON.parseObject(resourceBean.getPayInfo(), ProInfoBean.class);
                List<TagBean> parseTags = TagTextUtils.parseTags(resourceBean.getDescription());
                // no tags in the description: fall back to the template type
                if (parseTags.size() == 0) {
                    parseTags = TagTextUtils.parseTags(TagTextUtils.getTypeName(proInfoBean.getType()));
                }
                featuredViewHolder.tagView.setTags(parseTags, new TagSearchListener(this));
            } catch (Exception unused) {
            }
            // Both texts are cleared so that a bean without a nickname shows blank rather than the
            // previous bean's name.
            featuredViewHolder.iconText.setText("");
            featuredViewHolder.nameText.setText("");
            if (resourceBean.getUser() != null && resourceBean.getUser().getNickName() != null && !TextUtils.isEmpty(resourceBean.getUser().getNickName())) {
                // Only the first character, upper-cased, goes in the round icon.
                featuredViewHolder.iconText.setText(resourceBean.getUser().getNickName().substring(0, 1).toUpperCase());
                featuredViewHolder.nameText.setText(resourceBean.getUser().getNickName());
            }
            featuredViewHolder.iconText.setOnClickListener(new ResourceClickListener2(this, resourceBean));
            featuredViewHolder.nameText.setOnClickListener(new UserClickListener(this, resourceBean));
            // Odd positions keep circle_bg1 and even ones switch to circle_bg2; for example,
            // positions 0 and 2 get bg2, while 1 and 3 get bg1.
            featuredViewHolder.iconText.setBackgroundResource(R.drawable.circle_bg1);
            if (i % 2 == 0) {
                featuredViewHolder.iconText.setBackgroundResource(R.drawable.circle_bg2);
                return;
            }
            return;
        }
        // The "see more" row sends clicks to BackClickListener unless hideMoreButton was set.
        if (!this.hideMoreButton) {
            featuredViewHolder.moreText.setText(this.activity.getText(R.string.see_more_content));
            featuredViewHolder.moreText.setOnClickListener(new BackClickListener(this));
        }
    }

    public void onDownloadClick(FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean, View view) {
        downloadTemplate(featuredViewHolder, resourceBean);
    }

    public void onUseClick(ResourceBean resourceBean, View view) {
        // When OnlineConfig reports a newer version, the template is not used; instead the flag is
        // set through setUpdateVersionShow and a dialog offering the update is shown.
        if (OnlineConfig.hasNewVersion()) {
            OnlineConfig.setUpdateVersionShow(true);
            new TipDialog(this.activity, "Please update to the latest version to use full features.", "Not Now", "OK", new UpgradeDialogListener(this)).show();
            return;
        }
        EventLogger.logTemplateUse();
        this.activity.useTemplate(resourceBean);
    }

    public void addItems(List<ResourceBean> list) {
        // Appends to the list reference given to the constructor, so the caller's list grows too.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void onCommunityClick(View view) {
        this.activity.clickCommunity();
    }

    public void onPurchaseClick(FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean, View view) {
        downloadTemplate(featuredViewHolder, resourceBean);
    }

    public void onOpenResourceClick(ResourceBean resourceBean, View view) {
        this.activity.showMoreOptions(resourceBean.getResourceId());
    }

    public void onReloadClick(FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean, View view) {
        // Shows the image view again and retries the load. No listener is attached, so this
        // attempt does not update loadedImages or the reload icon.
        featuredViewHolder.reloadIcon.setVisibility(View.GONE);
        featuredViewHolder.background.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this.activity).load(resourceBean.getImageUrl()).into(featuredViewHolder.background);
    }

    public void onProfileClick(ResourceBean resourceBean, View view) {
        openUserProfile(resourceBean);
    }

    public void onUserNameClick(ResourceBean resourceBean, View view) {
        openUserProfile(resourceBean);
    }

    private void downloadTemplate(FeaturedViewHolder featuredViewHolder, ResourceBean resourceBean) {
        // Passes 3 when the heart is already selected and 2 otherwise; collectResource receives
        // the number as is.
        this.activity.collectResource(resourceBean, featuredViewHolder.heartIcon.isSelected() ? 3 : 2);
    }

    private void openUserProfile(ResourceBean resourceBean) {
        // Nothing opens unless the bean has a user with a non-empty nickname; the page is chosen
        // by that user's thumbnail id.
        if (resourceBean.getUser() != null && !TextUtils.isEmpty(resourceBean.getUser().getNickName())) {
            this.activity.openUserPage(resourceBean.getUser().getThumbnailId());
        }
    }
}
