/*
 * Shows template categories as a two-column grid of cards. Each card is sized to the aspect ratio
 * of the category's first featured template and shows that template's image and the category name.
 * A tap reaches onItemClick through a CategoryClickListener bound to the card's position, and
 * onItemClick passes that position to the CategorySelectListener if one was given. Because every
 * position reports its own view type, onCreateViewHolder receives the position and can work out
 * that item's height once, when its holder is created.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ImageLoader;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<CategoryBean> categories;
    private CategorySelectListener listener;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Read once when the adapter is built; each card's width is derived from half of it.
     */
    private int screenWidth = ScreenMetrics.instance.getScreenWidth();

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView collectIcon;
        private final RelativeLayout container;
        private final ImageView lockIcon;
        private final ImageView thumbnail;
        private final TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_tag);
            this.container = view.findViewById(R.id.rl_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.lockIcon = view.findViewById(R.id.iv_lock);
            this.collectIcon = view.findViewById(R.id.iv_collect);
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(int i);
    }

    public CategoryAdapter(Activity activity, List<CategoryBean> list, CategorySelectListener categorySelectListener) {
        this.activity = activity;
        this.listener = categorySelectListener;
        this.categories = list;
        // -2 is WRAP_CONTENT for both sides; onCreateViewHolder overwrites width and height before
        // attaching these params to a view.
        this.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The view argument is ignored, and with a null listener a tap does nothing.
     */
    public void onItemClick(int i, View view) {
        CategorySelectListener categorySelectListener = this.listener;
        if (categorySelectListener != null) {
            categorySelectListener.onCategorySelected(i);
        }
    }

    // Each position is its own view type so items can get individual heights.
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_project, null);
        // Size is text such as "1280*720" (width*height); the backslash escapes * because split
        // takes a regex. The category needs at least one featured entry and the text needs two
        // numeric parts, or this throws.
        String[] split = ((CategoryBean.FeaturedsBean) this.categories.get(i).getFeatureds().get(0)).getSize().split("\\*");
        // Half the screen minus 10 dp of margin: a 1080 px screen at density 3 gives 540 - 30 =
        // 510 px.
        int itemWidth = (this.screenWidth / 2) - DensityUtil.dpToPx(10.0f);
        // Height keeps the template's ratio in integer math: 720 * 510 / 1280 = 286 px.
        int itemHeight = (Integer.parseInt(split[1]) * itemWidth) / Integer.parseInt(split[0]);
        RelativeLayout.LayoutParams params = this.layoutParams;
        params.width = itemWidth;
        params.height = itemHeight;
        inflate.setLayoutParams(params);
        return new CategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        CategoryBean.FeaturedsBean featuredsBean = (CategoryBean.FeaturedsBean) this.categories.get(i).getFeatureds().get(0);
        categoryViewHolder.collectIcon.setVisibility(View.GONE);
        // Glide first loads the image URL as given; names without "https" are then loaded again
        // through ImageLoader under the template/ prefix into the same view.
        com.bumptech.glide.Glide.with(this.activity).load(featuredsBean.getImageUrl()).into(categoryViewHolder.thumbnail);
        if (!featuredsBean.getImageUrl().contains("https")) {
            ImageLoader.loadImage(this.activity, categoryViewHolder.thumbnail, "template/" + featuredsBean.getImageUrl());
        }
        categoryViewHolder.titleView.setText(this.categories.get(i).getCategory());
        // The listener captures the position at bind time, so the card reports that position until
        // it is bound again.
        categoryViewHolder.container.setOnClickListener(new CategoryClickListener(this, i));
    }
}
