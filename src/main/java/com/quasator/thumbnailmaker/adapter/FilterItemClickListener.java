/*
 * Click handler created on each bind of a filter row. It captures that row's adapter, filter item,
 * position and view holder, so a click can call FilterItemAdapter.onItemClick with them; the
 * holder supplies the row's spinner if a download is needed.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.FilterBean;

public final class FilterItemClickListener implements View.OnClickListener {
    private final FilterItemAdapter adapter;
    private final FilterBean.ItemBean bean;
    private final int position;
    private final FilterItemAdapter.FilterItemViewHolder holder;

    public FilterItemClickListener(FilterItemAdapter filterItemAdapter, FilterBean.ItemBean itemBean, int i, FilterItemAdapter.FilterItemViewHolder filterItemViewHolder) {
        this.adapter = filterItemAdapter;
        this.bean = itemBean;
        this.position = i;
        this.holder = filterItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // These values come from the row's latest bind, because each bind replaces the previous
        // listener.
        this.adapter.onItemClick(this.bean, this.position, this.holder, view);
    }
}
