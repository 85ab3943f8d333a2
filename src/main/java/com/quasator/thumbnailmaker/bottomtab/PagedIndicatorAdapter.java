/*
 * Splits a list into fixed-size pages for a dot indicator. The outer adapter reports the page
 * count and inflates one dot view per page, and subclasses of the inner PageAdapter serve the
 * items of a single page.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quasator.thumbnailmaker.R;

import java.util.List;

public abstract class PagedIndicatorAdapter<T> extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter {

    protected List<T> items;
    protected int pageSize;

    public PagedIndicatorAdapter(List<T> items, int pageSize) {
        this.items = items;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Rounds up, so 10 items with pageSize 4 give 3 pages.
        return (int) Math.ceil(items.size() * 1.0f / pageSize);
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.point_indicator,
                    viewGroup, false);
        }
        return view;
    }

    public abstract class PageAdapter extends BaseAdapter {

        protected int page;

        public PageAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // Full pages report pageSize and the last page reports the remainder; for example,
            // page 2 of 10 items with pageSize 4 reports 10 − 8 = 2.
            if (items.size() > (page + 1) * pageSize) {
                return pageSize;
            } else {
                return items.size() - page * pageSize;
            }
        }

        @Override
        public Object getItem(int i) {
            // Local index i maps to i + page*pageSize in the shared list, so item 1 on page 2 with
            // pageSize 4 is list index 9.
            return items.get(i + page * pageSize);
        }

        @Override
        public long getItemId(int i) {
            return i + page * pageSize;
        }
    }
}
