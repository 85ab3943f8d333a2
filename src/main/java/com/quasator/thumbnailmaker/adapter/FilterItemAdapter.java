/*
 * Lists the filters of one group, each shown as a thumbnail made by applying that filter to a copy
 * of a shared background bitmap. A click passes through FilterItemClickListener to onItemClick.
 * That method reports a locked filter, selects an available one, or downloads a missing one
 * through DownloadManager, with FilterDownloadCallback finishing the selection. A filter counts as
 * available when its file is in the local filter directory or in the filter/ asset folder. An
 * empty filename stands for the unfiltered original, which never needs a file and is drawn on a
 * gray background.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DownloadManager;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter {
    Activity activity;
    FilterDisplayAdapter.FilterListener listener;
    public List<FilterBean.ItemBean> items;
    /**
     * Set by the constructor, by a click or by a finished download; a null or empty value makes
     * the original entry show as selected.
     */
    public String selectedFilename = "";
    private Bitmap background;

    public FilterItemAdapter(Activity activity, Bitmap background, List<FilterBean.ItemBean> items, String selectedFilename, FilterDisplayAdapter.FilterListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.selectedFilename = selectedFilename;
        this.background = background;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onItemClick(FilterBean.ItemBean bean, int position, FilterItemAdapter.FilterItemViewHolder holder, View view) {
        if (listener != null) {
            // A filter is usable when the ALL_FILTER_2 purchase is available or the filter is not
            // locked; otherwise only onLockedClick is called.
            if (BillingItem.ALL_FILTER_2.available() || !bean.isLocked()) {
                // The original entry (empty filename) needs no file. Any other filter is selected
                // only once its file exists; if not, it is downloaded and selected when the
                // download succeeds.
                if (TextUtils.isEmpty(items.get(position).getFilename()) || isFilterAvailable(bean.getFilename())) {
                    listener.onFilterSelected(bean);
                    selectedFilename = bean.getFilename();
                    /**
                     * 选择完成，执行此方法
                     * Selection completed, execute this method
                     */
                    notifyItemChanged(position);
                } else {
                    // The row's spinner stays visible while the download runs, and the callback
                    // hides it.
                    downloadFilter(bean, holder.spinner, position);
                }
            } else {
                listener.onLockedClick();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemHeight = com.quasator.thumbnailmaker.common.ScreenUtil.getScreenWidth(activity) / 40;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false);

        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FilterItemViewHolder holder = (FilterItemViewHolder) viewHolder;
        final FilterBean.ItemBean bean = items.get(position);

        holder.state.setVisibility(View.GONE);
        // Rows with no filename are the original image, so they show the original label and a gray
        // background.
        holder.original.setVisibility(TextUtils.isEmpty(bean.getFilename()) ? View.VISIBLE : View.GONE);
        holder.root.setBackgroundColor(TextUtils.isEmpty(bean.getFilename()) ? Color.GRAY : Color.TRANSPARENT);
        // TextUtils.equals counts two nulls as equal, so this also matches when both values are
        // null.
        holder.select.setVisibility(TextUtils.equals(bean.getFilename(), selectedFilename) ? View.VISIBLE : View.GONE);
        /**
         * 没有选择还是默认选中默认滤镜效果
         * No choice or default selection default filter effect
         */
        if (TextUtils.isEmpty(selectedFilename) && TextUtils.isEmpty(bean.getFilename())) {
            holder.select.setVisibility(View.VISIBLE);
        }
        /**
         * 点击事件
         * Click event
         */
        holder.root.setOnClickListener(new FilterItemClickListener(this, bean, position, holder));

        // Clearing the image first keeps a recycled row from showing the previous filter's
        // thumbnail while the new one loads.
        holder.thumbnail.setImageBitmap(null);
        // createPreviewBitmap applies the filter synchronously here on every bind; Glide then
        // displays the bitmap it returns.
        com.bumptech.glide.Glide.with(activity).load(createPreviewBitmap(bean)).into(holder.thumbnail);
        /**
         * 设置状态
         * Set state
         */
        if (!isFilterAvailable(bean.getFilename())) {
            // The state icon is decided in order: a download icon if the file is missing, replaced
            // by the lock icon if the filter is locked and not purchased, and hidden for the
            // original entry.
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setImageResource(R.mipmap.icon_downlaod);
        }
        if (!BillingItem.ALL_FILTER_2.available() && bean.isLocked()) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setImageResource(R.mipmap.template_icon_clock);
        }
        if (TextUtils.isEmpty(bean.getFilename())) {
            holder.state.setVisibility(View.GONE);
        }
    }

    /**
     * 创建预览bitmap
     * Create preview bitmap
     */
    private Bitmap createPreviewBitmap(FilterBean.ItemBean item) {
        // luts stays empty when the item has no LUT, and the first BitmapFilter argument says
        // whether one was given.
        List<String> luts = new ArrayList<>();
        List<String> filenames = new ArrayList<>();
        filenames.add(item.getFilename());
        if (!TextUtils.isEmpty(item.getLut())) {
            luts.add(item.getLut());
        }

        BitmapFilter filter = new BitmapFilter(!TextUtils.isEmpty(item.getLut()), item.getFilename(), luts, filenames, item.isLocked());
        /**
         * 背景从默认预览图片中取
         * The background is taken from the default preview picture
         */
        if (background == null) {
            // Reached only if the adapter was built with a null background; the fallback is stored
            // in the field for later binds.
            background = BitmapUtil.scaleBitmapToWidth(BitmapUtil.loadBitmap("background/1.jpg"), 90.0);
        }
        // A mutable ARGB_8888 copy is filtered, so the shared background stays unchanged for the
        // other thumbnails.
        Bitmap bitmap = background.copy(Bitmap.Config.ARGB_8888,true);
        return filter.applyFilter(bitmap, false);
    }

    /**
     * 滤镜下载
     * Filter download
     **/
    private void downloadFilter(final FilterBean.ItemBean bean, final SpinKitView progressView, int position) {
        progressView.setVisibility(View.VISIBLE);
        // The source is the remote filter directory plus the filename, and the target is the local
        // filter directory plus the filename, the same local path that isFilterAvailable checks.
        DownloadManager.getInstance().download(AppConfig.getInstance().getFilterDir() + bean.getFilename(), AppConfig.filterDirPath + bean.getFilename(), new FilterDownloadCallback(this, bean, progressView));
    }

    /**
     * 判断滤镜是否下载
     * Determine if the filter is downloaded
     **/
    private boolean isFilterAvailable(String filename) {
        // The local download directory is checked first, then the filter/ asset folder.
        return FileUtil.exists(AppConfig.filterDirPath + filename) || FileUtil.assetExists("filter/" + filename);
    }


    public class FilterItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;
        private final TextView original;
        private final ImageView select;
        private final RelativeLayout root;
        private final ImageView state;
        /**
         * 下载进度管理
         * Download progress management
         */
        private final SpinKitView spinner;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            original = itemView.findViewById(R.id.tv_original);
            select = itemView.findViewById(R.id.iv_select);
            root = itemView.findViewById(R.id.rl_main);
            state = itemView.findViewById(R.id.iv_state);
            spinner = itemView.findViewById(R.id.spin_kit);
        }
    }
}
