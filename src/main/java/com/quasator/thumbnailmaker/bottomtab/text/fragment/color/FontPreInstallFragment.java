/*
 * Shows the preinstalled fonts as pages of a four-column grid with a page indicator, and applies a
 * tapped font to the selected sticker's text. A tap on a locked pro font opens the purchase
 * screen. A tap on a font that is not yet available starts a download. Any other tap replaces the
 * text bean but keeps the typed text. selectedPositions holds the absolute grid positions whose
 * downloads are running. DownloadTaskCallback removes entries from it and calls
 * pagerAdapter.notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, each
 * refresh rebuilds the pages from the current download, purchase and availability state.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.FontPreInstallBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.PagedIndicatorAdapter;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.ScreenUtil;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.FontPreinstallManager;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ImageLoader;
import com.quasator.thumbnailmaker.view.DownloadProgressView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontPreInstallFragment extends BaseFragment {
    /**
     * Static and only ever lowered, so once one instance switches to 8 per page, later instances
     * in the same process also start at 8. With four columns, 12 gives three rows and 8 gives two.
     */
    private static int spanCount = 12;
    private IndicatorViewPager indicatorHelper;
    private ViewPager viewPager;
    private FixedIndicatorView indicatorView;
    com.shizhefei.view.indicator.IndicatorViewPager.IndicatorPagerAdapter pagerAdapter;
    private FontPagerAdapter.FontGridAdapter itemAdapter;
    /**
     * Absolute positions (page * pageSize + cell) of fonts being downloaded. It is shared with
     * DownloadTaskCallback, which removes entries when a download finishes or fails.
     */
    Set<Integer> selectedPositions = new HashSet<>();

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the pages on return, so a purchase made on the pro screen unlocks cells without
        // recreating the fragment.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_preinstall, container, false);
        viewPager = v.findViewById(R.id.view_pager_frag_sticker);
        indicatorView = v.findViewById(R.id.indicator_frag_sticker);
        indicatorHelper = new IndicatorViewPager(indicatorView, viewPager);
        // 空间不足以显示三行时，每页改为8个
        if (ScreenUtil.getAvailableHeight() * 0.75 < ScreenUtil.getItemHeight() * 3) {
            // Example: an available height of 1000 and an item height of 300 gives 750 < 900, so
            // only two rows fit and each page holds 8 fonts.
            spanCount = 8;
        }
        // Must run after spanCount is settled, because the page size is passed to the adapter
        // here.
        pagerAdapter = new FontPagerAdapter(FontPreinstallManager.getInstance().getPreinstallFonts(), spanCount);
        indicatorHelper.setAdapter(pagerAdapter);
        return v;
    }

    class FontPagerAdapter extends PagedIndicatorAdapter<FontPreInstallBean>{

        public FontPagerAdapter(List<FontPreInstallBean> items, int pageSize) {
            super(items, pageSize);
        }

        @Override
        public View getViewForPage(int page, View convertView, ViewGroup container) {
            // The grid layout is inflated only for a new page. Column count, width and 10dp
            // spacing are set again on each call, which is harmless for a reused view.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                convertView = inflater.inflate(R.layout.frag_bottom_frag_sticker_gv, container, false);
            }
            GridView gv = convertView.findViewById(R.id.gv_frag_sticker);
            gv.setNumColumns(4);
            gv.setColumnWidth(ScreenUtil.getItemWidth());
            gv.setStretchMode(GridView.STRETCH_SPACING);
            gv.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 10f));
            gv.setVerticalSpacing(DensityUtil.dp2px(getContext(), 10f));
            // A new grid adapter is made for every page request, and itemAdapter keeps only the
            // last one created, not necessarily the page on screen.
            itemAdapter = new FontGridAdapter(page);
            gv.setAdapter(itemAdapter);
            return convertView;
        }

        // POSITION_NONE，刷新时重建页面
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        class FontGridAdapter extends PagedIndicatorAdapter<FontPreInstallBean>.PageAdapter {

            public FontGridAdapter(int page) {
                super(page);
            }

            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Turns the cell index within the page into an index into the whole font list.
                // Example: page 2, pageSize 12, cell 3 gives 27. All later lookups and
                // selectedPositions use this absolute value.
                position = page * pageSize + position;
                int viewType = getItemViewType(position);
                FontPagerAdapter.FontGridAdapter.FontItemViewHolder holder;
                // Sizes and finds child views once, at inflation. Recycled cells get their holder
                // back from the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_font_pre_install, parent, false);
                    holder = new FontPagerAdapter.FontGridAdapter.FontItemViewHolder(viewType, convertView);
                    convertView.setTag(holder);
                    ViewGroup.LayoutParams params = convertView.getLayoutParams();
                    params.width = ScreenUtil.getItemWidth();
                    params.height = ScreenUtil.getItemHeight();
                    convertView.setLayoutParams(params);
                } else {
                    holder = (FontPagerAdapter.FontGridAdapter.FontItemViewHolder) convertView.getTag();
                }

                int finalPosition = position;
                FontPreInstallBean bean = items.get(position);
                // A pro font stays locked until ALL_FONTS_2 is available.
                holder.lockIcon.setVisibility(bean.isPro() && !BillingItem.ALL_FONTS_2.available() ? View.VISIBLE : View.GONE);
                ImageLoader.loadImage(getContext(), holder.iconView, "fonts/thumbnail/" + bean.getThumbnail());
                // Reads the lock visibility just set above, so this must run after it. The
                // download icon appears only for a font that is missing, unlocked and not already
                // downloading.
                holder.downloadIcon.setVisibility(!FontManager.getInstance().isFontAvailable(bean.getFontName())
                        && holder.lockIcon.getVisibility() != View.VISIBLE
                        && !selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
                holder.downloadingLayout.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
                // A new listener is attached each time the cell is bound, so a recycled view
                // carries the current bean and absolute position, not those of its previous row.
                holder.mainLayout.setOnClickListener(new FontItemClickListener(this, bean, holder, finalPosition));
                return convertView;
            }

            public void onFontClicked(FontPreInstallBean bean, FontItemViewHolder holder, int position, View v) {
                // With no sticker selected, a tap does nothing at all, not even open the purchase
                // screen or start a download.
                if (getThumbnailActivity().getStickerManager().selectedItem != null) {
                    if (bean.isPro() && !BillingItem.ALL_FONTS_2.available()) {
                        // 打开内购页面
                        ProActivity.start(getActivity(), 1,
                                BillingItem.ALL_FONTS_2.getSKU());
                    } else if (!FontManager.getInstance().isFontAvailable(bean.getFontName())) {
                        // 如果字体还没下载，则下载字体
                        holder.downloadingLayout.setVisibility(View.VISIBLE);
                        // The cell switches to its progress layout at once, before the download is
                        // submitted, instead of waiting for the next pager refresh.
                        holder.downloadIcon.setVisibility(View.GONE);
                        downloadFont(bean.getFontName(), holder.progressView, position);
                    } else {
                        // The current text is read before the bean is replaced, because toTextBean
                        // builds a fresh bean and setText then restores what the user typed. The
                        // preinstall bean is attached, then refresh redraws the sticker.
                        String text = getThumbnailActivity().getStickerManager().selectedItem
                                .strokeText.getTextBean().getText();
                        getThumbnailActivity().getStickerManager().selectedItem
                                .strokeText.setTextBean(FontPreinstallManager.getInstance()
                                        .toTextBean(bean));
                        getThumbnailActivity().getStickerManager().selectedItem
                                .strokeText.getTextBean().setText(text);
                        getThumbnailActivity().getStickerManager().selectedItem
                                .strokeText.getTextBean().setFontPreInstallBean(bean);
                        getThumbnailActivity().getStickerManager().selectedItem.strokeText.refresh();
                    }
                }
            }

            /**
             * Holds the cell's views, looked up once when the cell is inflated. It is stored as
             * the view's tag so recycled cells skip findViewById.
             */
            class FontItemViewHolder extends BaseItemHolder{
                RelativeLayout mainLayout;
                ImageView lockIcon;
                ImageView iconView;
                ImageView downloadIcon;
                DownloadProgressView progressView;
                LinearLayout downloadingLayout;

                public FontItemViewHolder(int viewType, View itemView) {
                    super(viewType, itemView);
                    mainLayout = itemView.findViewById(R.id.rl_main);
                    lockIcon = itemView.findViewById(R.id.iv_lock);
                    iconView = itemView.findViewById(R.id.iv_icon);
                    this.downloadIcon = itemView.findViewById(R.id.iv_download);
                    this.progressView = itemView.findViewById(R.id.progressView);
                    this.downloadingLayout = itemView.findViewById(R.id.ll_downloading);
                }
            }
        }
    }

    /**
     * Keeps the view type and root view for the font holder that extends it.
     */
    class BaseItemHolder{
        int viewType;
        View itemView;

        public BaseItemHolder(int viewType, View itemView) {
            this.viewType = viewType;
            this.itemView = itemView;
        }
    }

    public void downloadFont(String name, DownloadProgressView progressView, int position) {
        // The position is marked before the download is submitted, so any pager refresh from now
        // on shows this cell as downloading.
        selectedPositions.add(position);

        // Builds two paths from the font name with its extension stripped, plus ".zip": a
        // temporary one under getFontDir() and a final one under fontDirPath. Both are passed to
        // the download task.
        String savePathTemp = AppConfig.getInstance().getFontDir() +
                FontManager.getInstance().stripFontExtension(name) + ".zip";

        String savePath = AppConfig.fontDirPath + FontManager.getInstance().stripFontExtension(name) + ".zip";

        // The callback gets the final path, which onSuccess unzips into fontDirPath, and the
        // absolute position, which it clears afterwards.
        DownloadTaskCallback callback = new DownloadTaskCallback(this, progressView, savePath, name, position);
        FileUtil.submitDownloadTask(getActivity(), savePathTemp, savePath, callback);
    }
}
