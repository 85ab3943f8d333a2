/*
 * Forwards a view click to the adapter's onItemClick, together with the item callback fixed at
 * construction, so one listener object carries both the adapter and the callback.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    private final MainActivity.MyAdapter adapter;
    private final MainActivity.ItemClickCallback itemCallback;

    public AdapterItemClickListener(MainActivity.MyAdapter myAdapter, MainActivity.ItemClickCallback itemClickCallback) {
        this.adapter = myAdapter;
        this.itemCallback = itemClickCallback;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.itemCallback, view);
    }
}
