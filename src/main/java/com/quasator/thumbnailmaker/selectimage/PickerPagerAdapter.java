/*
 * Backs an IndicatorViewPager with two parallel arrays: page i shows fragments[i] under the tab
 * label titles[i]. The page count comes from fragments alone, so titles must be at least as long,
 * or getViewForTab fails for the extra tabs.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quasator.thumbnailmaker.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The tabs of a picker: a title and a fragment for each page.
 */
class PickerPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    /**
     * Both arrays are kept as passed, not copied, and must already be in the same tab order.
     */
    PickerPagerAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused and only relabelled. The root of item_picker_tab must be a
        // TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_picker_tab, container, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the same fragment instance for a position every time.
        return fragments[position];
    }
}
