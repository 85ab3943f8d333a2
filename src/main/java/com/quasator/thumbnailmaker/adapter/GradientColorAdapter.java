/*
 * Lists the gradient swatches held by GradientManager and marks at most one of them as selected. A
 * tap reaches onItemClick through a GradientClickListener. onItemClick records the position,
 * redraws every row so only that row shows its tick, and passes the gradient's image name to the
 * ColorSelectListener. clearSelection resets the mark to none without notifying the listener.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.GradientBean;
import com.quasator.thumbnailmaker.data.GradientManager;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.List;

public class GradientColorAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<GradientBean> gradients;
    private ColorSelectListener listener;
    /**
     * -1 means no swatch is selected. The field is public, but onBindViewHolder reads it only when
     * rows are redrawn.
     */
    public int selectedPosition;

    public class GradientViewHolder extends RecyclerView.ViewHolder {
        private final ImageView colorView;
        private final RelativeLayout container;
        private final ImageView selectedIcon;

        public GradientViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.iv_color);
            this.container = view.findViewById(R.id.rl_main);
            this.selectedIcon = view.findViewById(R.id.iv_select);
        }
    }

    public interface ColorSelectListener {
        void onImageNameSelected(String str);
    }

    public GradientColorAdapter(Activity activity, ColorSelectListener colorSelectListener) {
        this.activity = activity;
        // The gradient list is fetched once, here.
        this.gradients = GradientManager.getInstance().getGradients();
        this.selectedPosition = -1;
        this.listener = colorSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void clearSelection() {
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void onItemClick(int i, View view) {
        this.selectedPosition = i;
        notifyDataSetChanged();
        ColorSelectListener colorSelectListener = this.listener;
        // A negative position skips the callback, so onItemClick(-1) clears the mark without
        // sending a name.
        if (colorSelectListener != null && i >= 0) {
            colorSelectListener.onImageNameSelected(this.gradients.get(i).getImageName());
        }
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GradientViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_text_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) viewHolder;
        // Each thumbnail is loaded under the gradient/ prefix.
        ImageLoader.loadImage(this.activity, gradientViewHolder.colorView, "gradient/" + this.gradients.get(i).getThumbnail());
        // 0 is VISIBLE and 8 is GONE, so only the row equal to selectedPosition shows the tick;
        // with -1 no row does.
        gradientViewHolder.selectedIcon.setVisibility(i == this.selectedPosition ? 0 : 8);
        gradientViewHolder.container.setOnClickListener(new GradientClickListener(this, i));
    }
}
