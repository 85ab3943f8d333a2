/*
 * Lists the shapes held by ShapeManager in a RecyclerView and tracks one selected position. Each
 * bind loads the row's thumbnail, shows the tick only on the selected row, shows the lock by the
 * VIP test and sets a fresh click listener carrying that row's position and shape. onShapeClick
 * records the new position, redraws the rows and then informs the listener.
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
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.data.ShapeManager;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.List;

/**
 * The shapes from ShapeManager, thumbnails from assets shape/. A VIP shape shows a lock until
 * ALL_SHAPE_2 is bought.
 */
public class ShapeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShapeImageBean> shapes;
    private OnShapeSelectListener listener;
    /**
     * -1 means nothing is chosen, so no row shows the selected icon until onShapeClick runs.
     */
    public int selectedPosition = -1;

    public interface OnShapeSelectListener {
        void onShapeSelected(ShapeImageBean shape);
    }

    public ShapeAdapter(Context context, OnShapeSelectListener listener) {
        this.context = context;
        this.shapes = ShapeManager.getInstance().getShapes();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }

    public void onShapeClick(int position, ShapeImageBean shape, View view) {
        selectedPosition = position;
        // Rebinds every row, not only the two that changed, so the previously ticked row hides its
        // icon.
        notifyDataSetChanged();
        // A null listener is allowed; the selection still moves.
        if (listener != null) {
            listener.onShapeSelected(shape);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tools_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        ShapeImageBean shape = shapes.get(position);
        // Thumbnail names are relative to the shape folder: a thumbnail "a.png" loads from
        // "shape/a.png".
        ImageLoader.loadImage(context, viewHolder.thumbView, "shape/" + shape.getThumbnail());
        viewHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Tested at each bind, so buying ALL_SHAPE_2 removes every lock on the next redraw.
        viewHolder.lockIcon.setVisibility(shape.isVip() && !BillingItem.ALL_SHAPE_2.available() ? View.VISIBLE : View.GONE);
        // A new listener per bind replaces the old one, so a recycled holder reports the row it
        // was last bound to.
        viewHolder.itemLayout.setOnClickListener(new ShapeClickListener(this, position, shape));
    }

    class ShapeViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout itemLayout;
        private final ImageView thumbView;
        private final ImageView selectedIcon;
        private final ImageView lockIcon;

        ShapeViewHolder(@NonNull View v) {
            super(v);
            itemLayout = v.findViewById(R.id.rl_main);
            thumbView = v.findViewById(R.id.iv_icon);
            selectedIcon = v.findViewById(R.id.iv_select);
            lockIcon = v.findViewById(R.id.iv_lock);
        }
    }
}
