/*
 * Shows the templates as pages of a two-column grid in a bottom tab, lets the user pick one, and
 * sends the user to a purchase screen for locked ones. onCreateView wires the views, registers an
 * access listener with DataHolder and posts showTemplates. showTemplates sizes the pages from the
 * laid-out height and builds TemplatePagerAdapter. Each page gets a TemplateGridAdapter whose
 * click listeners call back into it, and the selection lives in the pager adapter's selectedIndex
 * and is reported through BottomTabType.TEMPLATE.onDataSelected. The needsRefresh flag, set on
 * pause or when ALL_TEMPLATES_2 access changes, makes the next resume or visibility change redraw
 * every page.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.PagedIndicatorAdapter;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.common.ScreenUtil;
import com.quasator.thumbnailmaker.common.TemplateActions;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class TemplateTabFragment extends BaseFragment {

    private ViewPager viewPager;
    private FixedIndicatorView indicator;
    private IndicatorViewPager indicatorHelper;
    private TemplatePagerAdapter pagerAdapter;
    private DataHolder.DataChangeListener accessListener;
    /**
     * Number of templates per page, not grid columns: the grid always has two columns, so 4, 6 and
     * 8 mean two, three and four rows. Because it is static, a value raised by showTemplates stays
     * for later instances of the fragment.
     */
    private static int columnCount = 4;
    /**
     * Set when the pages may be stale; cleared only after a redraw that had an adapter to notify.
     */
    private boolean needsRefresh;
    private LinearLayout listLayout;
    private ImageButton helpButton;
    private TextView titleView;

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle) {
        View parent = pLayoutInflater.inflate(R.layout.frag_bottom_frag_template, pViewGroup, false);
        helpButton = parent.findViewById(R.id.btn_help_frag_template);
        listLayout = parent.findViewById(R.id.ll_template);
        titleView = parent.findViewById(R.id.tv_templet_title);
        // activity may be null here; the help listener receives it as is, and onHelpClicked checks
        // it.
        ThumbnailMakerActivity activity = getThumbnailActivity();
        helpButton.setOnClickListener(new HelpClickListener(this,activity));
        if (activity != null) {
            ThumbnailMakerActivity.MakingType type = activity.getMakingType();
            titleView.setText(getString(type.getNameRes()));
        }
        viewPager = parent.findViewById(R.id.view_pager_frag_template);
        indicator = parent.findViewById(R.id.indicator_frag_template);
        indicatorHelper = new IndicatorViewPager(indicator, viewPager);
        final List<TemplateBean> templates = DataHolder.getInstance().getTemplates();
        // Removing the previous listener before registering a new one keeps a re-created view from
        // leaving two listeners on DataHolder.
        if (accessListener != null) {
            DataHolder.removeListener(accessListener);
        }
        accessListener = new AccessChangeListener(this);
        DataHolder.addListener(accessListener);
        // The delay lets showTemplates read listLayout's height after layout. Before layout,
        // getHeight returns 0 and the page size would not be raised.
        listLayout.postDelayed(new TemplateListPoster(this, templates), 600L);
        return parent;
    }

    /**
     * Opens the help dialog for the current making type; with no activity nothing happens.
     */
    public void onHelpClicked(ThumbnailMakerActivity pThumbnailMakerActivity, View network) {

        if (pThumbnailMakerActivity != null) {
            ThumbnailMakerActivity.MakingType type = pThumbnailMakerActivity.getMakingType();
            type.showHelpDialog(getFragmentManager(), pThumbnailMakerActivity);
        }
    }

    /**
     * Only a change to ALL_TEMPLATES_2 matters here. The redraw waits for onResume or
     * setUserVisibleHint, which then show the new lock states.
     */
    public void onTemplateAccessChanged(BillingItem pItem, boolean exclude) {
        if (pItem.equals(BillingItem.ALL_TEMPLATES_2)) {
            needsRefresh = true;
        }
    }

    public void showTemplates(List<TemplateBean> pTemplateBeen) {
        // Example: with item height h and 15 dp gaps g, a height above 4h + 5g gives 8 templates
        // per page, above 3h + 4g gives 6, and anything smaller leaves columnCount as it was.
        try {
            // taller layouts show more templates per page
            if (listLayout.getHeight() > ScreenUtil.getTemplateItemHeight() * 4 + DensityUtil.dp2px(MyApplication.getContext(), 15.0F) * 5) {
                columnCount = 8;
            } else if (listLayout.getHeight() > ScreenUtil.getTemplateItemHeight() * 3 + DensityUtil.dp2px(MyApplication.getContext(), 15.0F) * 4) {
                columnCount = 6;
            }
            // A new adapter replaces any previous one, so its selectedIndex starts again at 0
            // until a selection is applied.
            pagerAdapter = new TemplatePagerAdapter(pTemplateBeen,columnCount);
            indicatorHelper.setAdapter(pagerAdapter);
            // Page 0 of the outer tab pager is taken to mean this tab is current. Only then is the
            // board's template re-selected, which also reports it through onDataSelected.
            if (getThumbnailActivity().getTabContainer().viewPager.getCurrentItem()==0){
                pagerAdapter.selectPosition(PaintBoardFrameLayout.currentTemplate);
            }

            // Keeps the indicator in step with the pager's page after the adapter is replaced.
            indicator.setCurrentItem(viewPager.getCurrentItem());

        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataHolder.removeListener(accessListener);
    }

    /**
     * Unlike restoreSelection, this needs showTemplates to have run first, since pagerAdapter is
     * null until then.
     */
    public void selectTemplate(int position) {
        pagerAdapter.selectPosition(position);
    }
    public void restoreSelection(int position){
        if (pagerAdapter!=null){
            pagerAdapter.selectPosition(position);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Request code 111 with RESULT_OK unlocks the templates in DataHolder; any other result
        // leaves them as they were.
        if (requestCode == 111 && responseCode == Activity.RESULT_OK) {
            DataHolder.getInstance().unlockTemplates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks a refresh so that returning to the fragment redraws the pages with any lock or
        // selection change made while it was paused.
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                needsRefresh = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (needsRefresh) {
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                    needsRefresh = false;
                }
            }
        }
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        // Re-applies the board's current template each time the tab is shown; before the adapter
        // exists this does nothing.
        restoreSelection(PaintBoardFrameLayout.currentTemplate);
    }

    /**
     * Splits the template list into pages of pageSize items and owns the selected index that all
     * its grid pages share.
     */
    class TemplatePagerAdapter extends PagedIndicatorAdapter<TemplateBean> {

        /**
         * Index into the full template list, not into a page.
         */
        private int selectedIndex = 0;

        public TemplatePagerAdapter(List<TemplateBean> pProducts, int pageSize) {
            super(pProducts, pageSize);
            try {
                // Reports the current template as selected while the adapter is built, but only
                // when the outer tab pager is on page 0.
                if (getThumbnailActivity().getTabContainer().viewPager.getCurrentItem() == 0) {
                BottomTabType.TEMPLATE.onDataSelected(getThumbnailActivity(), TemplateTabFragment.this, PaintBoardFrameLayout.currentTemplate);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public View getViewForPage(int position, View selectedIndex, ViewGroup container) {
            if (selectedIndex == null) {
                selectedIndex = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_bottom_frag_template_gv,
                        container, false);
            }
            GridView gridView = selectedIndex.findViewById(R.id.gv_frag_template);
            // Two columns of fixed width with stretched spacing; the page size, not this call,
            // decides how many rows appear.
            gridView.setNumColumns(2);
            gridView.setColumnWidth(ScreenUtil.getTemplateItemWidth());
            gridView.setStretchMode(GridView.STRETCH_SPACING);
            gridView.setHorizontalSpacing(DensityUtil.dp2px(TemplateTabFragment.this.getContext(), 15.0F));
            gridView.setVerticalSpacing(DensityUtil.dp2px(TemplateTabFragment.this.getContext(), 15.0F));
            gridView.setAdapter(new TemplateGridAdapter(position));
            return selectedIndex;
        }

        /**
         * Out-of-range positions, such as -1 or a value past the end of the list, are ignored, so
         * nothing is redrawn or reported.
         */
        public void selectPosition(int position) {
            if (position < 0 || position >= items.size()) {
                return;
            }

            selectedIndex = position;
            TemplatePagerAdapter.this.notifyDataSetChanged();
            BottomTabType.TEMPLATE.onDataSelected(getThumbnailActivity(), TemplateTabFragment.this, selectedIndex);
        }

        /**
         * Shows one page of templates. Clicks come back through small listener objects that hold
         * the template's absolute position.
         */
        class TemplateGridAdapter extends PagedIndicatorAdapter<TemplateBean>.PageAdapter {

            public TemplateGridAdapter(int position) {
                super(position);
            }

            /**
             * Records the position with TemplateActions, then opens ProActivity for the
             * ALL_TEMPLATES_2 product.
             */
            public void onProItemClick(int pos, View view) {
                TemplateActions.loadTemplatesFor(pos);
                ProActivity.start(TemplateTabFragment.this.getActivity(), 1, BillingItem.ALL_TEMPLATES_2.getSKU());
            }

            public void onAdjustClick(View view) {
                // Logs the click before the activity switches into adjust mode.
                EventLogger.logMythumbnailTemplateClick();
                getThumbnailActivity().setAdjustMode(true);
            }

            /**
             * Updates the shared selectedIndex, redraws, and reports the new template.
             */
            public void onTemplateClick(int pos, View parent) {
                TemplateActions.loadTemplatesFor(pos);
                int lastSelected = selectedIndex;
                selectedIndex = pos;

                // When both indices are on the same page, only this grid needs redrawing.
                // Otherwise the whole pager rebuilds so the old page loses its selected icon.
                if (sameRow(lastSelected, pos)) {
                    notifyDataSetChanged();
                } else {
                    TemplatePagerAdapter.this.notifyDataSetChanged();
                }
                BottomTabType.TEMPLATE.onDataSelected(getThumbnailActivity(), TemplateTabFragment.this, selectedIndex);
            }

            /**
             * True when both absolute indices fall on the same page. Example with pageSize 6: 4
             * and 5 both give page 0, so true; 5 and 6 give pages 0 and 1, so false.
             */
            private boolean sameRow(int i, int j) {
                return i / pageSize == j / pageSize;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
                    view = mInflater.inflate(R.layout.item_template, viewGroup, false);
                    // New item views are sized to ScreenUtil's template item size; recycled views
                    // keep the size they were given here.
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = ScreenUtil.getTemplateItemWidth();
                    layoutParams.height = ScreenUtil.getTemplateItemHeight();
                    view.setLayoutParams(layoutParams);
                }
                // Converts the grid-local index to an index in the full list. For example, item 2
                // on page 1 with pageSize 6 is template 8.
                int position = i + page * pageSize;
                TemplateBean bean = items.get(position);
                ImageView thumbnail = view.findViewById(R.id.iv_thumb_frag_template);
                ImageView adjust = view.findViewById(R.id.iv_adjust);
                // The adjust button shows only on the template currently on the board, which can
                // differ from selectedIndex.
                adjust.setVisibility(position == PaintBoardFrameLayout.currentTemplate ? View.VISIBLE : View.GONE);
                com.bumptech.glide.Glide.with(view.getContext())
                        .load(Uri.parse(bean.getThumbPath()))
                        .into(thumbnail);
                // An item counts as locked only if it is marked locked and ALL_TEMPLATES_2 is not
                // available. Locked items get no adjust listener.
                if (bean.isLocked() && !BillingItem.ALL_TEMPLATES_2.available()) {
                    showLockedIcon(view);
                    view.setOnClickListener(new LockedItemClickListener(this, position));
                } else {
                    // The selected item loses its click listener, so tapping it again does
                    // nothing.
                    if (position == selectedIndex) {
                        showSelectedIcon(view);
                        view.setOnClickListener(null);
                    } else {
                        clearIcon(view);
                        view.setOnClickListener(new TemplateItemClickListener(this, position));
                    }
                    adjust.setOnClickListener(new AdjustClickListener(this));
                }
                return view;
            }

            private void showSelectedIcon(View network) {
                ImageView selected = network.findViewById(R.id.iv_status_frag_template);
                selected.setImageResource(R.drawable.template_btn_selected);

            }

            private void showLockedIcon(View network) {
                ImageView locked = network.findViewById(R.id.iv_status_frag_template);
                locked.setImageResource(R.mipmap.template_icon_clock);

            }

            private void clearIcon(View network) {
                ImageView empty = network.findViewById(R.id.iv_status_frag_template);
                empty.setImageResource(R.drawable.transparent);
            }
        }
    }
}
