/*
 * Shows background images, given as strings that Glide loads, in RecyclerView rows and highlights
 * one selected row with two overlay icons. Each bind attaches a CutoutBgClickListener with that
 * row's position. A click calls selectItem, which stores the index and rebinds all rows so the
 * overlays move. selectedPosition is public and starts at 0, so the first background is
 * highlighted until another is clicked.
 */
package com.quasator.thumbnailmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;

import java.util.List;

public class CutoutBgAdapter extends RecyclerView.Adapter {

    /**
     * Public, so other code can read or set the highlighted index directly; a value written from
     * outside is not drawn until the rows are rebound.
     */
    public int selectedPosition;
    private List<String> items;
    private BgListener listener;
    private Context context;

    public CutoutBgAdapter(Context context, List<String> items, BgListener listener) {
        this.context = context;
        selectedPosition = 0;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void selectItem(int position, View view) {
        selectedPosition = position;
        // Rebinding every row clears the overlays on the previous row as well as showing them on
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cutout_bg, parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BgViewHolder holder = (BgViewHolder) viewHolder;

        holder.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.selectedBgIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // Glide loads the item string into the row's image view on each bind, so a recycled row
        // shows its new item's image.
        com.bumptech.glide.Glide.with(context).load(items.get(position)).into(holder.bgImage);

        holder.root.setOnClickListener(new CutoutBgClickListener(this, position));
    }

    public interface BgListener {
        void onBgSelected(String bgFilePath);
    }

    public class BgViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout root;
        private final ImageView selectedIcon;
        private final ImageView bgImage;
        private final ImageView selectedBgIcon;

        public BgViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_main);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            bgImage = itemView.findViewById(R.id.iv_bg);
            selectedBgIcon = itemView.findViewById(R.id.iv_selected_bg);
        }
    }
}
