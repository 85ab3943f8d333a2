/*
 * Forwards a tap on an offer card to ProAdapter.onProClick with the ProBean captured at bind time,
 * so the repeated carousel positions need no mapping back to items.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ProBean;

public final class ProClickListener implements View.OnClickListener {
    private final ProAdapter adapter;
    private final ProBean proBean;

    public ProClickListener(ProAdapter proAdapter, ProBean proBean) {
        this.adapter = proAdapter;
        this.proBean = proBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onProClick(this.proBean, view);
    }
}
