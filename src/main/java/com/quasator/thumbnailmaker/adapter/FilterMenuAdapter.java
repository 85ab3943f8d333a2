/*
 * Shows the filter categories from FilterManager as tabs, each a quarter of the screen width, and
 * tracks the selected tab. Each tab gets a PositionClickListener carrying its position.
 * onMenuClick stores the index, tells the FilterMenuListener and rebinds every tab so only the
 * selected one is drawn as active. selectedPosition starts at 0, so the first category is selected
 * at first.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.FilterManager;

import java.util.List;

public class FilterMenuAdapter extends RecyclerView.Adapter {

    private List<FilterBean> menus;
    private Activity activity;
    private FilterMenuListener listener;
    public int selectedPosition = 0;
    private RelativeLayout.LayoutParams itemParams;

    public FilterMenuAdapter(Activity activity, FilterMenuListener listener) {
        this.activity = activity;
        this.listener = listener;
        menus = FilterManager.getInstance().getFilters();
        // Every tab shares these params: the width is the screen width / 4 (for example 270 px on
        // a 1080 px screen), and the height fills the parent.
        itemParams = new RelativeLayout.LayoutParams(com.quasator.thumbnailmaker.common.ScreenUtil.getScreenWidth(MyApplication.getContext()) / 4, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onMenuClick(int position,View view) {
        selectedPosition = position;
        // The selection and redraw happen even when no listener is set; only the callback is
        // skipped.
        if (listener != null) {
            listener.onMenuSelected(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the shared params are applied explicitly on the next line.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_filter_menu, null);
        view.setLayoutParams(itemParams);
        RecyclerView.ViewHolder holder = new FilterMenuViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FilterMenuViewHolder holder = (FilterMenuViewHolder) viewHolder;
        holder.title.setText(menus.get(position).getTitle());
        // The selected tab has a white background with black text; the others have a light gray
        // background with dark gray text.
        holder.root.setBackgroundColor(Color.parseColor(position == selectedPosition ? "#ffffff" : "#cecece"));
        holder.title.setTextColor(Color.parseColor(position == selectedPosition ? "#000000" : "#666666"));
        holder.root.setOnClickListener(new PositionClickListener(this, position));
    }

    public class FilterMenuViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final RelativeLayout root;

        public FilterMenuViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            root = itemView.findViewById(R.id.rl_main);
        }
    }

    public interface FilterMenuListener {
        void onMenuSelected(int position);
    }

}
