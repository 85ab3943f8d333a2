/*
 * Lays out featured templates as a grid of cards whose height follows each template's own aspect
 * ratio. Because getItemViewType returns the position, each item is its own view type, letting
 * onCreateViewHolder look up that item's size. Binding loads the image and shows the tag, the
 * collected state and the lock, then wires two listeners: a card click reaches the host through
 * onFeaturedClick, and a collect-icon click goes to onLockClick, which toggles the collection and
 * rebinds the whole list.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ResourceHelper;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ImageLoader;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<CategoryBean.FeaturedsBean> features;
    private OnFeaturedSelectListener listener;
    /**
     * Category name used only for the collect event; when null or empty, collecting logs nothing.
     */
    private String category;

    private int screenWidth = ScreenMetrics.instance.getScreenWidth();
    /**
     * One LayoutParams object, created once and set on every inflated card, with width and height
     * overwritten before each use.
     */
    private final RelativeLayout.LayoutParams itemParams;

    public interface OnFeaturedSelectListener {
        void onFeaturedSelected(CategoryBean.FeaturedsBean bean);
    }

    public FeaturedAdapter(Activity activity, List<CategoryBean.FeaturedsBean> features, String defaultCategory, OnFeaturedSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.features = features;
        this.category = defaultCategory;

        this.itemParams = new RelativeLayout.LayoutParams((-2), (-2));
    }

    public int getItemCount() {
        return this.features.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * The view is unused; with no listener the click is ignored.
     */
    public void onFeaturedClick(CategoryBean.FeaturedsBean featured, View view) {
        if (listener != null) {
            listener.onFeaturedSelected(featured);
        }
    }

    /**
     * Replaces the backing list reference and redraws every card.
     */
    public void setFeatures(List<CategoryBean.FeaturedsBean> features) {
        this.features = features;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_project, null);

        // Size is "width*height"; the star is escaped because split takes a regex. A value without
        // a star makes split[1] throw, a non-number throws NumberFormatException, and a zero width
        // throws ArithmeticException.
        String[] split = this.features.get(viewType).getSize().split("\\*");
        // Card width is half the screen minus 10dp, e.g. a 1080px screen at density 3 gives 540 -
        // 30 = 510.
        int dp2px = (screenWidth / 2) - DensityUtil.dp2px(10.0f);
        // Height keeps the template's ratio, multiplying before dividing to limit integer
        // truncation: for "16*9" and width 510, 9*510/16 = 4590/16 = 286.
        int parseInt = (Integer.parseInt(split[1]) * dp2px) / Integer.parseInt(split[0]);

        this.itemParams.width = dp2px;
        this.itemParams.height = parseInt;
        inflate.setLayoutParams(this.itemParams);
        return new FeaturedViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        FeaturedViewHolder holder = (FeaturedViewHolder) viewHolder;

        CategoryBean.FeaturedsBean featured = this.features.get(position);

        holder.collectIcon.setVisibility(View.VISIBLE);
        holder.defaultIcon.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(activity)
                .load(featured.getImageUrl())
                .into(holder.thumbnail);

        // When the image value has no "https" in it, the image is also requested through
        // ImageLoader under the template/ folder.
        if (!featured.getImageUrl().contains("https")) {
            ImageLoader.loadImage(activity, holder.thumbnail, "template/" + featured.getImageUrl());
        }

        // TextUtils.isEmpty covers both null and empty, so either falls back to the label
        // Thumbnail.
        holder.tagLabel.setText(TextUtils.isEmpty(featured.getTag()) ? "Thumbnail" : featured.getTag());

        holder.root.setOnClickListener(new FeaturedClickListener(this, featured));
        // The icon's selected state shows whether the pack URL is already in the collection.
        holder.collectIcon.setSelected(CollectionManager.getInstance().isCollected(featured.getPackUrl()));
        holder.collectIcon.setOnClickListener(new FeaturedLockClickListener(this, featured));

        boolean isLocked = ResourceHelper.isResourceLocked(
                featured.getPayInfo(),
                true
        );
        boolean freeUse = featured.isFreeUse();
        // The lock shows only for a locked resource that is not marked free to use.
        holder.lockIcon.setVisibility(isLocked && !freeUse ? View.VISIBLE : View.GONE);
    }

    /**
     * The view is unused. It toggles first and then checks again, so the event is logged only when
     * this click added the item, not when it removed it.
     */
    public void onLockClick(CategoryBean.FeaturedsBean featured, View view) {
        CollectionManager.getInstance().toggleCollectionFromFeatured(featured);

        if (CollectionManager.getInstance().isCollected(featured.getPackUrl())) {
            if (!TextUtils.isEmpty(this.category))
                EventLogger.logPgcCollect(this.category);
        }

        // Full redraw so every collect icon picks up the new collection state.
        notifyDataSetChanged();
    }

    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        private final ImageView collectIcon;
        private final RelativeLayout root;
        private final ImageView lockIcon;
        private final ImageView defaultIcon;
        private final ImageView thumbnail;
        private final TextView tagLabel;

        public FeaturedViewHolder(@NonNull View view) {
            super(view);

            this.root = view.findViewById(R.id.rl_main);
            this.tagLabel = view.findViewById(R.id.tv_tag);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.lockIcon = view.findViewById(R.id.iv_lock);
            collectIcon = view.findViewById(R.id.iv_collect);
            defaultIcon = view.findViewById(R.id.iv_default);
        }
    }
}
