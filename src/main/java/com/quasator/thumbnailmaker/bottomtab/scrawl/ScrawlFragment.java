/*
 * Hosts the scrawl bottom panel: undo and done buttons, plus a tab indicator over a pager with one
 * page per ScrawlTab constant. Button clicks reach the listener classes, which call back here;
 * each handler logs analytics and then hands off to BottomTabType.SCRAWL. Tab clicks and page
 * shows are handled by the matching ScrawlTab constant. onCreateView builds indicatorHelper and
 * adapter, so selectTab and onTabClick must not run before it.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.ErrorFragment;
import com.quasator.thumbnailmaker.bottomtab.UnscrollableViewPager;
import com.quasator.thumbnailmaker.common.Analytics;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.FragmentListPageAdapter;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ScrawlFragment extends BaseFragment {
    private TabPagerAdapter adapter;
    private IndicatorViewPager indicatorHelper;
    private FixedIndicatorView indicatorView;
    private ImageButton undoButton;
    private ImageButton doneButton;
    /**
     * Array index, page position and enum ordinal coincide, because the array comes from values().
     */
    private ScrawlTab[] tabs = ScrawlTab.values();
    private UnscrollableViewPager viewPager;

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled view skips inflation and layout setup, but its icon and name are still
            // rebound below because it may have shown another position.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_scrawl, container, false);
                // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so each tab fills its slot
                // with its content centred.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.gravity = 17;
                convertView.setLayoutParams(layoutParams);
                ((LinearLayout) convertView).setGravity(17);
            }

            ImageView iconView = convertView.findViewById(R.id.iv_icon_frag_scrawl);
            iconView.setScaleType(ImageView.ScaleType.CENTER);
            iconView.setImageResource(tabs[position].getTabIconResId());

            TextView nameView = convertView.findViewById(R.id.tv_name_frag_scrawl);
            nameView.setText(tabs[position].getmNameResId());

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            try {
                // Reflective creation needs an accessible no-argument constructor; the page index
                // is stored under "intent_int_index" for the page to read.
                Fragment frag = (Fragment) tabs[position].getFragCls().newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("intent_int_index", position);
                frag.setArguments(bundle);
                return frag;
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
                return ErrorFragment.ofError(e.getMessage());
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                return ErrorFragment.ofError(e2.getMessage());
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frag_bottom_frag_scrawl, viewGroup, false);
        undoButton = view.findViewById(R.id.btn_undo_frag_scrawl);
        undoButton.setOnClickListener(new UndoClickListener(this));
        doneButton = view.findViewById(R.id.btn_done_frag_scrawl);
        doneButton.setOnClickListener(new DoneClickListener(this));
        viewPager = view.findViewById(R.id.view_pager_frag_scrawl);
        viewPager.setOnScrollListener(new PagerScrollListener(this));
        indicatorView = view.findViewById(R.id.fixed_indicator_view_frag_scrawl);
        // -1 is Color.WHITE; below, the bar is a 1dp strip of a fixed color along the top edge.
        indicatorView.setBackgroundColor(-1);
        indicatorView.setScrollBar(new ScrawlScrollBar(this, getActivity(), Color.parseColor("#cc181e"), DensityUtil.dpToPx(getActivity(), 1.0f),
                com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity.TOP));
        indicatorView.setHorizontalScrollBarEnabled(false);
        indicatorHelper = new IndicatorViewPager(indicatorView, viewPager);
        adapter = new TabPagerAdapter(getChildFragmentManager());
        indicatorHelper.setAdapter(adapter);
        indicatorHelper.setOnIndicatorItemClickListener(new TabClickListener(this));
        return view;
    }

    public boolean onTabClick(View view, int position) {
        // Fetches the page fragment already held for this position and lets that tab's constant
        // handle the click; the boolean returns to the indicator via TabClickListener.
        return tabs[position].onTabIndicatorItemClick((BaseFragment) ((FragmentListPageAdapter) indicatorHelper.getAdapter().getPagerAdapter()).getExitFragment(position), view, position);
    }

    public void onUndoClicked(View view) {
        Analytics.logScrawlUndo();
        BottomTabType.SCRAWL.onBtnUndoClicked(this);
    }

    public void onDoneClicked(View view) {
        Analytics.logScrawlDone();
        BottomTabType.SCRAWL.onBtnDoneClicked(this);
    }

    public void selectTab(int position) {
        // Out-of-range positions, such as -1 or tabs.length, leave the current page unchanged.
        if (position >= 0 && position < tabs.length) {
            // The pager (animated) and the indicator are both moved so they stay in step before
            // the tab is told its page is showing.
            indicatorHelper.setCurrentItem(position, true);
            indicatorView.setCurrentItem(position);
            tabs[position].onPageShowed((BaseFragment) adapter.getCurrentFragment(), tabs[position].ordinal());
        }
    }

    @Override
    public void refreshAll() {
        super.refreshAll();
        // After the base refresh, the panel returns to the first tab.
        selectTab(0);
    }
}
