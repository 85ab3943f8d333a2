/*
 * Shows a list of ResourceBean items as cards, each sized from its bean's "width*height" string,
 * and lets the user open or remove them. Because getItemViewType returns the position,
 * onCreateViewHolder receives the row index and can size each card from that row's bean. Removing
 * a bean records the change through CollectionManager, logs an event and drops the bean from the
 * list. Then, 250 ms later, it posts a runnable on the owning fragment's mLlNoCollect view. That
 * step and both refresh methods need the fragment to be a MyCollectFragment or a
 * SelectCollectFragment, whose setupAdapter the refresh methods call.
 */
package com.quasator.thumbnailmaker.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;
import com.quasator.thumbnailmaker.selectimage.SelectCollectFragment;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ImageLoader;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    private Fragment fragment;
    private OnTemplateClickListener listener;
    private List<ResourceBean> items;
    /**
     * Read once when the adapter is built, so later screen-width changes are not picked up.
     */
    private int screenWidth = ScreenMetrics.instance.getScreenWidth();
    private RelativeLayout.LayoutParams itemLayoutParams;

    public interface OnTemplateClickListener {
        void onTemplateClick(ResourceBean resourceBean);
    }

    public CollectAdapter(Fragment fragment, List<ResourceBean> list, OnTemplateClickListener onTemplateClickListener) {
        this.fragment = fragment;
        this.listener = onTemplateClickListener;
        this.items = list;
        // -2 is WRAP_CONTENT for both sides; onCreateViewHolder overwrites width and height when
        // the bean's size parses.
        this.itemLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    }

    @Override
    public int getItemViewType(int i) {
        // The view type equals the position so that onCreateViewHolder's i can index items.
        return i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void removeItem(ResourceBean resourceBean) {
        // A bean not in the list is ignored, so a second call for the same bean does nothing.
        if (this.items.contains(resourceBean)) {
            int indexOf = this.items.indexOf(resourceBean);
            this.items.remove(resourceBean);
            notifyItemRemoved(indexOf);
            // Items after the removed one shift down by one, and rebinding them keeps their view
            // type, which is their position, in step. Example: removing index 2 of 6 leaves 5
            // items and rebinds indices 2 to 4.
            notifyItemRangeChanged(indexOf, this.items.size() - indexOf);
            if (this.fragment instanceof MyCollectFragment) {
                ((MyCollectFragment) this.fragment).mLlNoCollect.postDelayed(new ReloadRunnableE(this), 250L);
            } else if (this.fragment instanceof SelectCollectFragment) {
                ((SelectCollectFragment) this.fragment).mLlNoCollect.postDelayed(new ReloadRunnableF(this), 250L);
            }
        }
    }

    public void onItemClick(ResourceBean resourceBean, View view) {
        OnTemplateClickListener onTemplateClickListener = this.listener;
        // With no listener set, the click is ignored.
        if (onTemplateClickListener != null) {
            onTemplateClickListener.onTemplateClick(resourceBean);
        }
    }

    public void setItems(List<ResourceBean> list) {
        // The adapter keeps this list itself rather than a copy, so removeItem later removes from
        // the caller's list too.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CollectViewHolder collectViewHolder;
        View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_collect, (ViewGroup) null);
        try {
            // size is stored as "width*height"; two columns, keep the aspect ratio
            String[] split = this.items.get(i).getSize().split("\\*");
            // Half the screen width minus 10 dp. Example: on a 1080 px screen where dpToPx(10)
            // returns 30, the card is 510 px wide, and a "1280*720" size gives 720*510/1280 = 286
            // px tall after integer division.
            int dp = (this.screenWidth / 2) - DensityUtil.dpToPx(10.0f);
            int parseInt = (Integer.parseInt(split[1]) * dp) / Integer.parseInt(split[0]);
            this.itemLayoutParams.width = dp;
            this.itemLayoutParams.height = parseInt;
            inflate.setLayoutParams(this.itemLayoutParams);
            collectViewHolder = new CollectViewHolder(inflate);
        } catch (Exception unused) {
            collectViewHolder = new CollectViewHolder(inflate);
        }
        return collectViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollectViewHolder collectViewHolder = (CollectViewHolder) viewHolder;
        ResourceBean resourceBean = this.items.get(i);
        // Glide loads the URL first. For a URL without "https", ImageLoader is also asked to load
        // the same name under "template/" into the same view.
        com.bumptech.glide.Glide.with(this.fragment.getContext()).load(resourceBean.getImageUrl()).into(collectViewHolder.thumbnail);
        if (!resourceBean.getImageUrl().contains("https")) {
            ImageLoader.loadImage(this.fragment.getContext(), collectViewHolder.thumbnail, "template/" + resourceBean.getImageUrl());
        }
        // An empty or null template name shows "Thumbnail".
        collectViewHolder.tagText.setText(TextUtils.isEmpty(resourceBean.getTemplateName()) ? "Thumbnail" : resourceBean.getTemplateName());
        collectViewHolder.mainLayout.setOnClickListener(new ResourceSelectListener(this, resourceBean));
        collectViewHolder.collectIcon.setOnClickListener(new ResourceDeleteListener(this, resourceBean));
    }

    public void applyTemplate(ResourceBean resourceBean, View view) {
        // Passes 3 when the pack URL is currently collected and 2 otherwise, then removes the card
        // whatever the outcome.
        CollectionManager.recordResourceCount(this.fragment.getActivity(), resourceBean, CollectionManager.getInstance().isCollected(resourceBean.getPackUrl()) ? 3 : 2);
        EventLogger.logMyProjectsCollectionCancel();
        removeItem(resourceBean);
    }

    public void refreshMyCollect() {
        ((MyCollectFragment) this.fragment).setupAdapter();
    }

    public void refreshSelectCollect() {
        ((SelectCollectFragment) this.fragment).setupAdapter();
    }

    public class CollectViewHolder extends RecyclerView.ViewHolder {
        private final ImageView collectIcon;
        private final TextView tagText;
        private final RelativeLayout mainLayout;
        private final ImageView thumbnail;

        public CollectViewHolder(View view) {
            super(view);
            this.tagText = view.findViewById(R.id.tv_tag);
            this.mainLayout = view.findViewById(R.id.rl_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.collectIcon = view.findViewById(R.id.iv_collect);
        }
    }
}
