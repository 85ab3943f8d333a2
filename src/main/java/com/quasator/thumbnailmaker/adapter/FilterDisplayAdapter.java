/*
 * Builds the outer list of the filter panel from FilterManager's display entries, where each entry
 * is either a divider or a group of filter items. Each group row hosts its own vertical
 * RecyclerView, driven by a new FilterItemAdapter on every bind. A small preview background,
 * scaled to width 90, is loaded once in the constructor and handed to every inner adapter so
 * filter thumbnails are rendered on it. Row size and layout depend on FilterManager's column
 * count, with 3 and 4 columns using their own layouts and divider heights. The selected filename
 * is kept here and passed into each inner adapter at bind time, so setSelectedFilename rebinds
 * every row to spread it.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.FilterDisplayBean;
import com.quasator.thumbnailmaker.common.ScreenUtil;
import com.quasator.thumbnailmaker.data.FilterManager;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DensityUtil;

import java.util.List;

public class FilterDisplayAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private FilterListener listener;
    /**
     * Starts at -1, which is outside any valid position; this class never reads it.
     */
    public int selectedPosition = -1;
    private String selectedFilename;
    private RelativeLayout.LayoutParams itemParams;
    public List<FilterDisplayBean> displays;
    private Bitmap background;

    public FilterDisplayAdapter(Activity activity, FilterListener listener) {
        this.activity = activity;
        this.listener = listener;
        displays = FilterManager.getInstance().getDisplayItemsOrDefault();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the width is overwritten in
        // onCreateViewHolder.
        itemParams = new RelativeLayout.LayoutParams(-1, -2);

        if (background == null) {
            try {
                // Uses the host activity's configured background image; the cast means the adapter
                // expects a ThumbnailMakerActivity.
                background = BitmapUtil.scaleBitmapToWidth(BitmapUtil.loadBitmap(((ThumbnailMakerActivity) activity).getThumbnailConfig().backgroundPath), 90.0);
            } catch (Exception e) {
                // Any exception above, including a failed cast or a failed load, falls back to the
                // fixed path background/1.jpg.
                background = BitmapUtil.scaleBitmapToWidth(BitmapUtil.loadBitmap("background/1.jpg"), 90.0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return displays.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedFilename(String selectedFilename) {
        this.selectedFilename = selectedFilename;
        // Every group row rebinds and builds a new inner adapter carrying the new filename, so the
        // check mark updates in all groups.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type makes onCreateViewHolder receive the index,
        // which it uses to check whether that entry is a divider. It also means a view holder is
        // never reused for a different position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(displays.get(viewType).isShowDivider()) {
            // Divider height is 150dp for the default column count, 210dp for 3 columns and 300dp
            // for 4 columns.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, DensityUtil.dp2px(150.0F));
            // 3 column layout length
            if (FilterManager.getInstance().getColumnCount() == 3) {
                params = new RelativeLayout.LayoutParams(-2, DensityUtil.dp2px(210.0F));
            } else if (FilterManager.getInstance().getColumnCount() == 4) {
                params = new RelativeLayout.LayoutParams(-2, DensityUtil.dp2px(300.0F));
            }
            // The divider sits 45dp below the row above it.
            params.topMargin = DensityUtil.dp2px(45.0F);
            View view = LayoutInflater.from(activity).inflate(R.layout.filter_divide_line, parent, false);
            view.setLayoutParams(params);

            return new FilterDisplayViewHolder(view);
        } else {
            // All non-divider rows share this one itemParams object, so the width and margins set
            // here apply to every group row.
            itemParams.width = ScreenUtil.getScreenWidth();

            // Margins scale with screen width. On a 1080 px screen the spacing is 27, which gives
            // 32 px left and right (27 × 1.2 = 32.4) and 40 px top and bottom (27 × 1.5 = 40.5),
            // after the int cast truncates.
            int spacing = ScreenUtil.getScreenWidth(activity) / 40;
            itemParams.setMargins((int) (spacing * 1.2), (int) (spacing * 1.5), (int) (spacing * 1.2), (int) (spacing * 1.5f));

            // Inflated without a parent, so the layout params are set explicitly below instead of
            // being generated from the parent.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_filter_display, null);
            if (FilterManager.getInstance().getColumnCount() == 3) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_filter_display_three, null);
            } else if (FilterManager.getInstance().getColumnCount() == 4) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_filter_display_four,null);
            }
            view.setLayoutParams(itemParams);
            return new FilterDisplayViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FilterDisplayViewHolder holder = (FilterDisplayViewHolder) viewHolder;
        // Divider rows need no binding; only group rows get an inner list.
        if(!displays.get(position).isShowDivider()){
            List<FilterBean.ItemBean> items = displays.get(position).getItemBeanList();
            // The inner list is set up only if some item in the group is non-null and has a
            // thumbnail; otherwise this bind gives the inner list no adapter.
            for (FilterBean.ItemBean item : items) {
                if (item == null || item.getThumbnail() == null) {
                    continue;
                }
                //加入布局管理器
                //Add layout manager
                holder.stickerList.setLayoutManager(new LinearLayoutManager(activity));
                // The inner adapter receives the group's full item list, including any null items,
                // along with the shared background, the current selected filename and the panel's
                // listener.
                FilterItemAdapter adapter = new FilterItemAdapter(activity, background, displays.get(position).getItemBeanList(), selectedFilename, listener);
                holder.stickerList.setAdapter(adapter);
            }
        }
    }

    public class FilterDisplayViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView stickerList;

        public FilterDisplayViewHolder(View itemView) {
            super(itemView);
            stickerList = itemView.findViewById(R.id.rv_sticker);
        }
    }

    public interface FilterListener {
        /**
         * Called when a usable filter is picked, either directly or after its download finishes.
         */
        void onFilterSelected(FilterBean.ItemBean bean);

        /**
         * Called when a locked filter is clicked while the ALL_FILTER_2 purchase is not available.
         */
        void onLockedClick();
    }

}
