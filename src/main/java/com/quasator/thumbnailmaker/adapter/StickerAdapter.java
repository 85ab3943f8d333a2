/*
 * Shows a list of sticker items in a RecyclerView, reusing the shape item layout. Each bind loads
 * the item's picture from its path, sets the lock icon by the purchase test and attaches a
 * listener carrying the item, the adapter's listener and the position. onStickerClick repeats that
 * test at tap time, so the lock shown and the action taken depend on the same condition.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.List;

/**
 * The sticker grid. A locked sticker opens the purchase page until ALL_STICKERS_2 is bought; any
 * other is handed to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Not final, because setItems swaps in a whole new list.
     */
    private List<StickerBean.ItemBean> items;
    private final OnStickerSelectListener listener;

    public interface OnStickerSelectListener {
        void onStickerSelected(StickerBean.ItemBean item);
    }

    public StickerAdapter(Context context, List<StickerBean.ItemBean> items, OnStickerSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<StickerBean.ItemBean> items) {
        this.items = items;
        // Full refresh, since the new list may differ in length and order.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must not be null, here or after setItems, or this throws.
        return items.size();
    }

    /**
     * The listener comes in as an argument rather than from the field; a null one means a tap on a
     * free sticker does nothing.
     */
    public void onStickerClick(StickerBean.ItemBean item, OnStickerSelectListener listener, int position, View view) {
        if (item.isLocked() && !BillingItem.ALL_STICKERS_2.available()) {
            ProActivity.start(context, 1, BillingItem.ALL_STICKERS_2.getSKU());
        } else if (listener != null) {
            listener.onStickerSelected(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as ShapeAdapter; this holder reads rl_main, iv_icon and iv_lock and leaves
        // iv_select alone.
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tools_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        StickerBean.ItemBean item = items.get(position);
        ImageLoader.loadImage(context, viewHolder.thumbView, item.getPath());
        viewHolder.lockIcon.setVisibility(item.isLocked() && !BillingItem.ALL_STICKERS_2.available() ? View.VISIBLE : View.GONE);
        viewHolder.itemLayout.setOnClickListener(new StickerClickListener(this, item, listener, position));
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout itemLayout;
        private final ImageView thumbView;
        private final ImageView lockIcon;

        StickerViewHolder(@NonNull View v) {
            super(v);
            itemLayout = v.findViewById(R.id.rl_main);
            thumbView = v.findViewById(R.id.iv_icon);
            lockIcon = v.findViewById(R.id.iv_lock);
        }
    }
}
