/*
 * Shows a row of saved colors as plain swatches and reports the tapped color's int value to the
 * LruColorSelectListener. The list comes from the constructor until reloadColors replaces it with
 * ColorManager's saved colors in reversed order and redraws. Each swatch's tap goes through an
 * LruColorClickListener bound to its position.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.ColorManager;

import java.util.Collections;
import java.util.List;

public class LruColorAdapter extends RecyclerView.Adapter {
    private List<Integer> colors;
    private LruColorSelectListener listener;

    public class LruColorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView colorView;
        private final RelativeLayout container;

        public LruColorViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.iv_color);
            this.container = view.findViewById(R.id.rl_main);
        }
    }

    public interface LruColorSelectListener {
        void onColorSelected(int i);
    }

    public LruColorAdapter(List<Integer> list, LruColorSelectListener lruColorSelectListener) {
        this.colors = list;
        this.listener = lruColorSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void onItemClick(int i, View view) {
        // Called without a null check, so a listener must be supplied.
        this.listener.onColorSelected(this.colors.get(i).intValue());
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated from the application context with no parent view, so layout parameters on the
        // layout's root are not applied.
        return new LruColorViewHolder(LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_lru_color, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LruColorViewHolder lruColorViewHolder = (LruColorViewHolder) viewHolder;
        // The stored int is used directly as the swatch's background color.
        lruColorViewHolder.colorView.setBackgroundColor(this.colors.get(i).intValue());
        lruColorViewHolder.container.setOnClickListener(new LruColorClickListener(this, i));
    }

    public void reloadColors() {
        this.colors = ColorManager.getInstance().getSavedColors();
        // Reverses the list in place, so the last entry of the stored list is shown first.
        Collections.reverse(this.colors);
        notifyDataSetChanged();
    }
}
