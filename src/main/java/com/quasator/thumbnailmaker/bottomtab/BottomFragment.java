/*
 * Hosts the editor's bottom tab bar: a scroll indicator tied to a swipe-locked ViewPager whose
 * pages are built from the BottomTabType array that the activity's edit mode enables. Tab clicks
 * reach onTabClick through TabClickListener, and page switches reach onPageChanged through
 * TabPageChangeListener, which tells the BottomTabType of the old page it was left and of the new
 * one it was shown. The tabs array must be filled in onCreateView before the adapter asks for
 * counts or pages. It also checks whether any paint-board layer uses styling that needs the
 * ALL_FONTS purchase, and while one does, tab clicks show the unlock tip instead.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.FontPreInstallBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateTabFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.util.ViewUtil;
import com.quasator.thumbnailmaker.util.ScreenMetrics;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.List;

public class BottomFragment extends BaseFragment {

    private View root;
    private View menuLayout;
    /**
     * Public so the pager adapter can read the current item through the activity's
     * getBottomFragment.
     */
    public ViewPager viewPager;
    private ScrollIndicatorView indicatorView;

    private com.shizhefei.view.indicator.IndicatorViewPager indicator;
    /**
     * Used to get the current page fragment in selectTab and hideCurrentFragment; it is null until
     * onCreateView runs, which hideCurrentFragment checks.
     */
    com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter adapter;

    /**
     * One entry per page in display order: index i here is pager position i, indicator icon i and
     * the index stored in that page's arguments.
     */
    private BottomTabType[] tabs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.frag_bottom, container, false);

        menuLayout = root.findViewById(R.id.ll_menu);

        ThumbnailMakerActivity activity = getThumbnailActivity();

        // When no activity is attached, tabs stays unset.
        if(activity != null) {
            tabs = activity.getEditMode().enableFunction();
        }

        viewPager = root.findViewById(R.id.view_pager_bottom);
        indicatorView = root.findViewById(R.id.fixed_indicator_view_bottom);

        indicatorView.setBackgroundColor(Color.parseColor("#cc181e"));
        // The selected tab is drawn with tab_selected_bg behind the item, and TabScrollBar sizes
        // it to the full item.
        indicatorView.setScrollBar(new TabScrollBar(this,
                getActivity(),
                R.drawable.tab_selected_bg,
                com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity.CENTENT_BACKGROUND));
        indicatorView.setSplitAuto(true);
        indicator = new com.shizhefei.view.indicator.IndicatorViewPager(indicatorView, viewPager);
        indicator.setAdapter(adapter = new TabPagerAdapter(getChildFragmentManager()));
        indicator.setOnIndicatorPageChangeListener(new TabPageChangeListener(this));

        ((UnscrollableViewPager) viewPager).setOnScrollListener(new ScrollLocker(this));
        indicator.setOnIndicatorItemClickListener(new TabClickListener(this));
        return root;
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);

        // Only request code 1000 with RESULT_OK unlocks the fonts in DataHolder; any other result
        // is ignored.
        if(i == 1000 && i1 == Activity.RESULT_OK) {
            DataHolder.getInstance().unlockFonts();
        }
    }

    /**
     * Returning true consumes the click so the indicator does not switch. The checks run in order:
     * text that needs the purchase shows the unlock tip, then an active overlay is closed, and
     * otherwise the tab's type decides, given the page fragment already created at that position.
     */
    public boolean onTabClick(View view, int position) {
        if(hasUnsupportedText()){
            getThumbnailActivity().showUnlockTip();
            return true;
        }
        if(getThumbnailActivity().getPaintBoard().overlay!=null && getThumbnailActivity().getPaintBoard().overlay.isActive() ){
            getThumbnailActivity().closeOverlay();
            return true;
        }
        BottomTabType tab = tabs[position];
        BaseFragment fragment = (BaseFragment) ((com.shizhefei.view.indicator.FragmentListPageAdapter) indicator.getAdapter().getPagerAdapter()).getExitFragment
                (position);
        return tab.onTabIndicatorItemClick(getThumbnailActivity(), fragment, view, position);
    }

    public void onPageChanged(int lastPosition, int currentPosition) {
        com.shizhefei.view.indicator.FragmentListPageAdapter pagerItems = (com.shizhefei.view.indicator.FragmentListPageAdapter) indicator.getAdapter().getPagerAdapter();

        // A position of -1 is skipped, and so is a page whose fragment does not exist yet.
        if (lastPosition != -1) {
            BaseFragment fragment = (BaseFragment) pagerItems.getExitFragment(lastPosition);
            BottomTabType tab = tabs[lastPosition];
            if (fragment != null) {
                tab.onPageLeaved(getThumbnailActivity(), fragment, lastPosition);
            }
        }

        if (currentPosition != -1) {
            BaseFragment fragment = (BaseFragment) pagerItems.getExitFragment(currentPosition);
            BottomTabType tab = tabs[currentPosition];
            if (fragment != null) {
                tab.onPageShowed(getThumbnailActivity(), fragment, currentPosition);
            }
            // A page that hideCurrentFragment hid is shown again when it becomes the current page.
            if(fragment != null && fragment.isHidden()){
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(fragment);
                transaction.commit();
            }
        }
    }

    private class TabPagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getFragmentForPage(int index) {
            Fragment fragment;
            try {
                // The page class comes from BottomTabType and is built by reflection, so it needs
                // an accessible no-argument constructor; if that fails, an ErrorFragment showing
                // the message takes its place.
                fragment = (Fragment) tabs[index].getFragCls().newInstance();
                Bundle args = new Bundle();
                args.putInt("intent_int_index", index);
                fragment.setArguments(args);
                // A template page created while the pager is on item 0 is told right away that it
                // is shown at position 0, without any page-change event.
                if(fragment instanceof TemplateTabFragment){
                    ViewPager pager = getThumbnailActivity().getBottomFragment().viewPager;
                    if(pager.getCurrentItem() == 0) {
                        BottomTabType.TEMPLATE.onPageShowed(getThumbnailActivity(), (BaseFragment) fragment, 0);
                    }
                }

            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
                return ErrorFragment.ofError(e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return ErrorFragment.ofError(e.getMessage());
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int i, @Nullable View view, ViewGroup viewGroup) {
            if (view == null) {
                // Each tab item is the screen width divided by 4.5, so a 1080 px screen gives 240
                // px items and about four and a half icons fit before the bar scrolls. A reused
                // view keeps its params and only its icon is updated.
                int width = (int) (ScreenMetrics.instance.getScreenWidth()/4.5);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (width, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.bottom_tab, viewGroup, false);
                view.setLayoutParams(params);
            }
            ImageView icon = view.findViewById(R.id.iv_icon);
            icon.setImageResource(tabs[i].getTabIconResId());
            return view;
        }
    }

    public Fragment getFragment(int tabIndex) {
        // Indexes the list of child fragments currently added, not the tabs array.
        return getChildFragmentManager().getFragments().get(tabIndex);
    }

    public void selectTab(int tabIndex){
        // An out-of-range index is ignored. The pager and the indicator are both moved, and then
        // the tab type gets onPageShowed with its enum ordinal as the position rather than
        // tabIndex.
        if(tabIndex < 0 || tabIndex >= tabs.length) return;
        indicator.setCurrentItem(tabIndex, true);
        indicatorView.setCurrentItem(tabIndex);
        Fragment fragment = adapter.getCurrentFragment();
        tabs[tabIndex].onPageShowed(getThumbnailActivity(), (BaseFragment) fragment, tabs[tabIndex].ordinal());
    }

    /**
     * Same steps as selectTab, then the current page fragment and the pager itself are hidden,
     * leaving only the tab bar visible.
     */
    public void selectTabAndCommit(int tabIndex){
        if(tabIndex < 0 || tabIndex >= tabs.length) return;
        indicator.setCurrentItem(tabIndex, true);
        indicatorView.setCurrentItem(tabIndex);
        Fragment fragment = adapter.getCurrentFragment();
        tabs[tabIndex].onPageShowed(getThumbnailActivity(), (BaseFragment) fragment, tabs[tabIndex].ordinal());
        getThumbnailActivity();
        hideCurrentFragment();

        ViewUtil.hideView(viewPager);
    }

    /**
     * The tab pages created so far.
     */
    public List<Fragment> getFragments() {
        return getChildFragmentManager().getFragments();
    }

    public void setPanelVisible(boolean visible) {
        setMenuVisible(visible);
    }

    public boolean hasProItem() {
        return hasUnsupportedText();
    }

    /**
     * Opens page i of the text editor tab.
     */
    public void openSubTab(int i) {
        // Calls selectTab(i) on each text editor page that has been created; if none has been
        // created yet, nothing happens.
        for (Fragment fragment : getFragments()) {
            if (fragment instanceof TextEditorFragment) {
                ((TextEditorFragment) fragment).selectTab(i);
            }
        }
    }

    public void setMenuVisible(boolean visible){
        // Hides or shows the whole fragment root, not just menuLayout.
        root.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void refreshAll() {
        super.refreshAll();
        // After the child pages refresh, the bar goes back to the first tab.
        selectTab(0);
    }

    /**
     * Returns false at once when ALL_FONTS is available. Otherwise, for each paint-board child
     * whose isText is false, text without a preset font needs the purchase if contour blur is
     * above 1, a texture is set, or either 3D rotation is non-zero. With a preset, it needs the
     * purchase if a rotation differs from the preset's, a non-empty texture differs from the
     * preset's, or blur is not exactly 1. For example, preset vertical 10 with text vertical 10,
     * blur 1 and no texture gives false. Any exception also gives false.
     */
    public boolean hasUnsupportedText(){
        if(BillingItem.ALL_FONTS.available()) return false;
        try {
            PaintBoardFrameLayout layout = getThumbnailActivity().getPaintBoard();
            for(int i=0; i<layout.itemContainer.getChildCount(); i++) {
                ImageText child = (ImageText) layout.itemContainer.getChildAt(i);
                if(child.isText) continue;
                TextBean textBean = child.strokeText.getTextBean();
                if(textBean.getFontPreInstallBean() == null){
                    if(textBean.getContourBlur() > 1.0f || !TextUtils.isEmpty(textBean.getTexture()) || textBean.getHorizon()!=0.0f || textBean.getVertical()!=0.0f) {
                        return true;
                    }
                }else{
                    FontPreInstallBean fontPreInstallBean = textBean.getFontPreInstallBean();
                    if(textBean.getVertical() != fontPreInstallBean.getRotate3dVertical()
                            || textBean.getHorizon() != fontPreInstallBean.getRotate3dHorizon()
                            || (!TextUtils.isEmpty(textBean.getTexture()) && !textBean.getTexture().equals(fontPreInstallBean.getTexture()))
                            || textBean.getContourBlur() != 1.0f) return true;
                }
            }
            return false;
        }catch(Exception e){
            return false;
        }
    }

    public void hideCurrentFragment(){
        // There is nothing to hide before onCreateView has built the adapter.
        if(adapter == null) return;
        Fragment fragment = adapter.getCurrentFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }
}
