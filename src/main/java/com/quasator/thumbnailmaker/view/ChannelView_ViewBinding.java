/*
 * Wires ChannelView to its inflated layout. The constructor looks up each required view in source,
 * assigns mLlMain, mVBg and viewList on the target, and attaches a separate click listener to each
 * of the four tab views. The tab views are kept in fields so that unbind() can detach those
 * listeners later. unbind() clears the target's fields and the listeners once; a second call
 * throws IllegalStateException.
 */
package com.quasator.thumbnailmaker.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ChannelView_ViewBinding implements Unbinder {
    private ChannelView target;

    private View tvView;

    private View desktopView;

    private View tabletView;

    private View mobileView;

    public ChannelView_ViewBinding(final ChannelView target, View source) {
        this.target = target;

        View view;
        // The findRequiredView lookups throw if an id is missing from source; the quoted text
        // names the field or method in that error.
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
        target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
        // Each tab view is kept in its own field and gets a listener object that holds this
        // binding and the target.
        view = Utils.findRequiredView(source, R.id.ll_tv, "method 'onclick'");
        tvView = view;
        view.setOnClickListener(new ChannelViewClickListenerM(this, target));
        view = Utils.findRequiredView(source, R.id.ll_desktop, "method 'onclick'");
        desktopView = view;
        view.setOnClickListener(new ChannelViewClickListenerN(this, target));
        view = Utils.findRequiredView(source, R.id.ll_tablet, "method 'onclick'");
        tabletView = view;
        view.setOnClickListener(new ChannelViewClickListenerO(this, target));
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onclick'");
        mobileView = view;
        view.setOnClickListener(new ChannelViewClickListenerP(this, target));
        // The same four views are looked up again to fill viewList in TV, desktop, tablet, mobile
        // order, which selectTab relies on.
        target.viewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'viewList'", LinearLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.ll_desktop, "field 'viewList'", LinearLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.ll_tablet, "field 'viewList'", LinearLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'viewList'", LinearLayout.class)
        );
    }

    @Override
    public void unbind() {
        ChannelView target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a repeated call fails at the check above rather than
        // on a null view.
        this.target = null;

        target.mLlMain = null;
        target.mVBg = null;
        target.viewList = null;

        tvView.setOnClickListener(null);
        tvView = null;
        desktopView.setOnClickListener(null);
        desktopView = null;
        tabletView.setOnClickListener(null);
        tabletView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
    }
}
