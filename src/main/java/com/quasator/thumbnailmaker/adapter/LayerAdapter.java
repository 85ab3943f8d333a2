/*
 * Mirrors the children of the canvas FrameLayout as a layer list, topmost child first, and keeps
 * the list's selection in step with whichever child has its isSelected flag set. loadLayers
 * rebuilds the list through LayerCollector, syncs the selection, redraws, and tells the activity
 * to update its layer panel and current layer. Drags from DragMoveCallback reach moveLayer, which
 * reorders the real child views and then reloads. Taps and the delayed LayerSelectRunnable both
 * end in selectPosition.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.LayerBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.LayerCollector;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.StrokeText;

import java.util.ArrayList;
import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter {
    private ThumbnailMakerActivity activity;
    private List<LayerBean> layers;
    private FrameLayout layout;
    private LayerSelectListener listener;
    /**
     * -1 when no layer is selected; the value indexes the list, not the FrameLayout's children.
     */
    public int selectedPosition = -1;

    public class LayerViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout container;
        private final ImageView iconView;
        private final ImageView selectedIcon;
        private final StrokeText strokeText;

        public LayerViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.rl_main);
            this.iconView = view.findViewById(R.id.iv_icon);
            this.selectedIcon = view.findViewById(R.id.iv_selected);
            this.strokeText = view.findViewById(R.id.tv_stroke_text);
        }
    }

    public interface LayerSelectListener {
        void onLayerSelected(int i);
    }

    public LayerAdapter(ThumbnailMakerActivity thumbnailMakerActivity, FrameLayout frameLayout, LayerSelectListener layerSelectListener) {
        this.activity = thumbnailMakerActivity;
        this.layers = new ArrayList<>();
        this.layout = frameLayout;
        this.listener = layerSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.layers.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void onItemClick(int i, View view) {
        selectPosition(i);
    }

    public void loadLayers(FrameLayout frameLayout) {
        this.layers = LayerCollector.getInstance().collectLayers(frameLayout);
        // syncSelection runs before notifyDataSetChanged so rows are bound with the new selection.
        syncSelection();
        notifyDataSetChanged();
        this.activity.updateLayerPanel();
        // The activity receives -1 when no child is selected.
        this.activity.setCurrentLayer(this.selectedPosition);
    }

    public void refreshLayers(FrameLayout frameLayout) {
        loadLayers(frameLayout);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LayerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_layer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LayerViewHolder layerViewHolder = (LayerViewHolder) viewHolder;
        LayerBean layerBean = this.layers.get(i);
        // Type 0 is a text layer previewed with StrokeText. For other types StrokeText is
        // INVISIBLE (4) rather than GONE, so it still takes space. Only type 1 shows the icon
        // view, but every non-zero type loads the layer's bitmap.
        layerViewHolder.strokeText.setVisibility(layerBean.getType() == 0 ? 0 : 4);
        layerViewHolder.iconView.setVisibility(layerBean.getType() == 1 ? 0 : 8);
        if (layerBean.getType() == 0) {
            layerViewHolder.strokeText.setTextBean(layerBean.getTextBean());
            layerViewHolder.strokeText.applyTextBean();
        } else {
            com.bumptech.glide.Glide.with(this.activity).load(layerBean.getBitmap()).into(layerViewHolder.iconView);
        }
        layerViewHolder.selectedIcon.setVisibility(this.selectedPosition != i ? 8 : 0);
        layerViewHolder.container.setOnClickListener(new LayerClickListener(this, i));
    }

    // List positions run top-down while the layout's children run bottom-up.
    public void moveLayer(int i, int i2) {
        // Example with 5 children: moving list row 0 to row 2 takes child 4, the top one, and
        // reinserts it at child index 2.
        int childCount = (this.layout.getChildCount() - 1) - i;
        int childCount2 = (this.layout.getChildCount() - 1) - i2;
        ImageText imageText = (ImageText) this.layout.getChildAt(childCount);
        this.layout.removeViewAt(childCount);
        this.layout.addView(imageText, childCount2);
        if (!imageText.isText) {
            imageText.strokeText.applyTextBean();
        }
        // Reloading rebuilds the list from the new child order, so the list itself is never
        // reordered in place.
        loadLayers(this.layout);
        // Equal indices mean nothing moved; otherwise the swap is logged and the moved layer is
        // selected at its new row i2 after 60 ms.
        if (childCount != childCount2) {
            EventLogger.logLayerExchange();
            this.activity.mRlLayer.postDelayed(new LayerSelectRunnable(this, i2), 60L);
        }
    }

    public void syncSelection() {
        this.selectedPosition = -1;
        // Children are scanned from the bottom. Child i maps to list row count - 1 - i, so child 1
        // of 5 is row 3. Only the first selected child counts.
        for (int i = 0; i < this.layout.getChildCount(); i++) {
            if (((ImageText) this.layout.getChildAt(i)).isSelected) {
                this.selectedPosition = (this.layout.getChildCount() - i) - 1;
                this.activity.setCurrentLayer(this.selectedPosition);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void selectPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
        // The listener is called without a null check, so the constructor must be given one.
        this.listener.onLayerSelected(i);
    }

    public void selectLayer(int i) {
        // Same as selectPosition; LayerSelectRunnable uses this entry point.
        selectPosition(i);
    }
}
