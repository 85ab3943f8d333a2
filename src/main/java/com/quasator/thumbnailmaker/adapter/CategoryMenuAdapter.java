/*
 * Drives a list of category rows for a RecyclerView, reading the category list once from the
 * HomeCategoryManager singleton. Each bind installs a CategoryClickListener2 that calls back into
 * onCategoryClick, which logs the chosen category and forwards the position to the host's
 * listener. The highlight is changed by calling setSelectedPosition, which redraws every row so
 * only the selected one shows the red title and the check icon.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;

import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter {
    private List<CategoryBean> categories;
    private OnCategorySelectListener listener;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first category is
     * highlighted until setSelectedPosition is called. Writing it directly does not trigger a
     * redraw.
     */
    public int selectedPosition;
    private Activity activity;

    public interface OnCategorySelectListener {
        void onCategorySelected(int position);
    }

    public CategoryMenuAdapter(Activity activity, OnCategorySelectListener listener) {
        this.activity = activity;
        categories = HomeCategoryManager.getInstance().getCategories();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does nothing, not even logging, when no listener was given. The bean is looked up again from
     * the singleton rather than the cached list, so position must be in range of that list.
     */
    public void onCategoryClick(int position, View v) {
        if (listener != null) {
            CategoryBean cBean = HomeCategoryManager.getInstance().getCategories().get(position);
            EventLogger.logPgcTabDisplay(cBean.getCategory());
            listener.onCategorySelected(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout_ attributes are not
        // applied.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_category_menu, null);

        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder btnViewHolder = (CategoryViewHolder) holder;
        // Hides the divider under the last row only, e.g. with 5 categories the row at position 4
        // has none.
        btnViewHolder.divider.setVisibility(position == categories.size() - 1 ? View.GONE : View.VISIBLE);
        btnViewHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        btnViewHolder.root.setOnClickListener(new CategoryClickListener2(this, position));

        int color = selectedPosition == position ? Color.parseColor("#cc181e") : Color.parseColor("#666666");
        btnViewHolder.titleView.setTextColor(color);
        btnViewHolder.titleView.setText(categories.get(position).getCategory());
    }

    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every row, which is needed because both the old and the new
        // selected rows change their look.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RelativeLayout root;
        private final View divider;
        private final ImageView selectedIcon;

        public CategoryViewHolder(@NonNull View v) {
            super(v);
            this.titleView = v.findViewById(R.id.tv_title);
            this.root = v.findViewById(R.id.rl_main);
            this.divider = v.findViewById(R.id.line);
            this.selectedIcon = v.findViewById(R.id.iv_selected);
        }
    }

}
