/*
 * Binds CommunityFragment to its inflated layout: it fills the refresh-layout and list fields and
 * gives the search bar a SearchSplashClickListener. unbind reverses this once, clearing the fields
 * and the listener so the views stop referring to the fragment.
 */
package com.quasator.thumbnailmaker.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so unbind can detach the click listener from the search bar.
   */
  private View view0;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'mRvCommunity'", RecyclerView.class);
    View searchSplash = Utils.findRequiredView(source, R.id.ll_search_splash, "method 'clickSearchSplash'");
    this.view0 = searchSplash;
    searchSplash.setOnClickListener(new SearchSplashClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvCommunity = null;
    // Removing the listener drops its hold on the fragment.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
