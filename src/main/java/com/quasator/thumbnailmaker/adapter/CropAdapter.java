/*
 * Binds a list of crop options, each with an icon resource and a text label, into RecyclerView
 * rows and tracks one selected row. Each bound row gets a CropClickListener carrying its position.
 * A click goes to selectItem, which reports the position to the CropListener, stores it and
 * rebinds every row so only the matching row shows its check icon and selected label. The
 * selection starts at position 0 because the int field is not set anywhere else before a click.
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
import com.quasator.thumbnailmaker.bean.CropBean;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter {

    /**
     * Index of the highlighted row; it defaults to 0, so the first crop shows as selected before
     * any click.
     */
    private int selectedPosition;
    private List<CropBean> crops;
    private Activity activity;
    private CropListener listener;

    public CropAdapter(Activity activity, List<CropBean> crops, CropListener listener) {
        this.activity = activity;
        this.crops = crops;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return crops.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void selectItem(int position,View view) {
        // The listener is called before selectedPosition changes, so any read of this adapter from
        // inside the listener still sees the previous selection.
        listener.onCropSelected(position);
        selectedPosition = position;
        // A full rebind is needed because both the old and the new selected rows must redraw their
        // check icon.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_crop, parent, false);
        RecyclerView.ViewHolder holder = new CropViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CropViewHolder holder = (CropViewHolder) viewHolder;
        CropBean bean = crops.get(position);
        holder.icon.setImageResource(bean.getSrc());
        holder.desc.setText(bean.getDesc());

        // A new listener is built on every bind so the captured position matches the row's current
        // binding.
        holder.root.setOnClickListener(new CropClickListener(this, position));

        holder.selectedIcon.setVisibility(position==selectedPosition ? View.VISIBLE : View.GONE);
        // Marks the label as selected so any state-based styling on it follows the highlight.
        holder.desc.setSelected(position==selectedPosition);
    }

    public class CropViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final RelativeLayout root;
        private final ImageView selectedIcon;
        private final TextView desc;

        public CropViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            root = itemView.findViewById(R.id.rl_main);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface CropListener {
        void onCropSelected(int position);
    }

}
