/*
 * Shows the covers from DataHolder in a ViewPager of two-column grids, four covers per page, with
 * a FixedIndicatorView above it. The pager adapter owns the single selected position. Both
 * setSelectedPosition and a grid click update that position, refresh either one grid or the whole
 * pager, and report the choice through BottomTabType.COVER.onDataSelected. getItemPosition returns
 * POSITION_NONE, so each pager refresh recreates the pages and redraws the selected frame wherever
 * it sits.
 */
package com.quasator.thumbnailmaker.bottomtab.cover;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.PagedIndicatorAdapter;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.ScreenUtil;
import com.quasator.thumbnailmaker.common.TemplateActions;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class CoverFragment extends BaseFragment {
    @BindView(R.id.view_pager_frag_cover)
    ViewPager mViewPager;
    @BindView(R.id.indicator_frag_cover)
    FixedIndicatorView mFixedIndicatorView;
    private IndicatorViewPager indicatorHelper;
    private CoverPagerAdapter coverAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_bottom_frag_cover, container, false);
        ButterKnife.bind(this, rootView);

        indicatorHelper = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        List<CoverBean> data = DataHolder.getInstance().getCovers();
        // 4 is the page size, so page p shows list items 4p to 4p+3.
        coverAdapter = new CoverPagerAdapter(data, 4);
        indicatorHelper.setAdapter(coverAdapter);

        /**
         * Restore state
         */
        if (savedInstanceState != null) {
            // Bundle.getInt yields 0 when the key is absent; setSelectedPosition ignores values
            // outside the list.
            int pos = savedInstanceState.getInt("mCurSelectedPos");
            coverAdapter.setSelectedPosition(pos);
        }

        return rootView;
    }

    @Override
    public void refreshAll() {
        super.refreshAll();
        // Returns to the first cover and reports it as selected again.
        selectPage(0);
    }

    public void selectPage(int pos) {
        coverAdapter.setSelectedPosition(pos);
    }

    class CoverPagerAdapter extends PagedIndicatorAdapter<CoverBean> {
        /**
         * Index into the full cover list, not into a page; every CoverGridAdapter page reads it.
         */
        private int selectedPos = 0;

        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE makes the ViewPager destroy and recreate its pages on
            // notifyDataSetChanged, so the frames of both the old and the new selection are
            // redrawn.
            return PagerAdapter.POSITION_NONE;
        }

        public void setSelectedPosition(int pos) {
            // Out-of-range positions are ignored without notifying, and so is every position when
            // the list is empty.
            if (pos >= 0 && pos < items.size()) {
                selectedPos = pos;
                notifyDataSetChanged();
                BottomTabType.COVER.onDataSelected(getThumbnailActivity(), CoverFragment.this, selectedPos);
            }
        }

        public CoverPagerAdapter(List<CoverBean> data, int pageSize) {
            super(data, pageSize);


            // The first cover is reported as selected as soon as the adapter exists, which matches
            // the initial selectedPos of 0.
            BottomTabType.COVER.onDataSelected(getThumbnailActivity(), CoverFragment.this, 0);
        }


        @Override
        public View getViewForPage(int pos, View pageView, ViewGroup viewGroup) {
            if (pageView == null) {
                // A supplied pageView is reused, but a new grid adapter is built for the page each
                // time.
                pageView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_bottom_frag_cover_gv, viewGroup, false);
            }

            GridView gridView = pageView.findViewById(R.id.gv);

            /*
             * Initialize grid view
             */
            gridView.setNumColumns(2);
            gridView.setColumnWidth(ScreenUtil.getItemWidth());
            gridView.setStretchMode(GridView.STRETCH_SPACING);
            gridView.setHorizontalSpacing(DensityUtil.dpToPx(getContext(), 15));
            gridView.setVerticalSpacing(DensityUtil.dpToPx(getContext(), 15));

            CoverGridAdapter gridAdapter = new CoverGridAdapter(pos);
            gridView.setAdapter(gridAdapter);
            return pageView;
        }

        class CoverGridAdapter extends PageAdapter {
            public CoverGridAdapter(int page) {
                super(page);
            }


            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                // Size is set only when the item is first inflated; layoutThumbnail later reads
                // these params.
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cover, viewGroup, false);

                    /*
                     * Set UI size
                     */
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = ScreenUtil.getItemWidth();
                    lp.height = ScreenUtil.getItemHeight();
                    view.setLayoutParams(lp);
                }


                // Converts a page-local index to a list index: with pageSize 4, item 1 on page 2
                // is 1 + 2*4 = 9.
                int pos = i + page * pageSize;
                CoverBean data = items.get(pos);
                layoutThumbnail(view, data);


                ImageView imageView = view.findViewById(R.id.iv_thumb_cover);
                com.bumptech.glide.Glide.with(view.getContext()).load(Uri.parse(data.getPath()))
                        .into(imageView);





                // Only unselected items get a click listener, and it carries their list index.
                if (pos == selectedPos) {
                    showSelectedFrame(view);
                } else {
                    hideSelectedFrame(view);
                    view.setOnClickListener(new CoverItemClickListener(this, pos));
                }

                return view;
            }
            private void showSelectedFrame(View view) {
                ImageView imageView = view.findViewById(R.id.iv_status_cover);
                imageView.setImageResource(R.drawable.template_btn_selected);
            }

            private void hideSelectedFrame(View view) {
                ImageView imageView = view.findViewById(R.id.iv_status_cover);
                imageView.setImageResource(R.drawable.transparent);
            }

            public void onItemSelected(int pos, View view) {
                // Templates for the chosen cover load before the selection state changes.
                TemplateActions.loadTemplatesFor(pos);


                int last = selectedPos;
                selectedPos = pos;

                // If both positions are on the same page, refreshing this grid redraws both
                // frames. Otherwise the old frame is on another page, so the whole pager
                // refreshes.
                if (isSameRow(last, pos)) {
                    notifyDataSetChanged();
                } else {
                    CoverPagerAdapter.this.notifyDataSetChanged();
                }


                BottomTabType.COVER.onDataSelected(getThumbnailActivity(), CoverFragment.this, selectedPos);
            }

            private boolean isSameRow(int last, int pos) {
                // Compares page indices: with pageSize 4, positions 5 and 7 both give 1, while 3
                // and 4 give 0 and 1.
                return last / pageSize == pos / pageSize;
            }

            /**
             * Offsets the status icon so that it lines up with the
             * thumbnail drawn inside the frame at its own aspect ratio
             */
            private void layoutThumbnail(View view, CoverBean data) {
                View status = view.findViewById(R.id.iv_status_cover);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int width = params.width;
                int height = params.height;


                // These are the aspect ratios of the frame and of the image, which is drawn at its
                // own ratio inside the frame.
                float target = 1.0f * width / height;
                float actual = 1.0f * data.getWidth() / data.getHeight();

                if (target > actual) {
                    /*
                     * Thumbnail is narrower than the frame
                     */
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) status.getLayoutParams();
                    // A 200x100 frame (ratio 2) with a square image draws the image 100 wide, so
                    // the icon moves in by (200 - 100) / 2 = 50 from the right. setMargins sets
                    // all four sides, which clears any bottom margin left on a reused view.
                    lp.setMargins(0, 0, (int) ((width - height * actual) / 2.0f), 0);
                    status.setLayoutParams(lp);
                } else {
                    /*
                     * Thumbnail is shorter than the frame
                     */
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) status.getLayoutParams();
                    // A 100x200 frame (ratio 0.5) with a square image draws the image 100 tall,
                    // which gives a bottom margin of (200 - 100) / 2 = 50.
                    lp.setMargins(0, 0, 0, (int) ((height - width / actual) / 2.0f));
                    status.setLayoutParams(lp);
                }
            }
        }
    }
}
