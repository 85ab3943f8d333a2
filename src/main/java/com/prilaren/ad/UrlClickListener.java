/*
 * Handles a tap on an ad page by opening the store listing whose package id is the label of the ad
 * at that page's index.
 */
package com.prilaren.ad;

import android.util.Log;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final AdActivity.AdPagerAdapter adapter;
    /**
     * The real page index, already reduced modulo the page count, used directly as an index into
     * the ads list.
     */
    final int position;

    UrlClickListener(AdActivity.AdPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Log.e("urlclick", "urlclick");
        String pkg = adapter.activity.ads.get(position).getLabel();
        // A null or empty label leaves the tap with no effect.
        if (pkg != null && !pkg.equals("")) {
            adapter.activity.openMarket(pkg);
        }
    }
}
