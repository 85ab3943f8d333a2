/*
 * Finds the collection list and its empty-state layout by id for MyCollectFragment, and clears
 * both on unbind.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'mRvCollect'", RecyclerView.class);
    target.mLlNoCollect = Utils.findRequiredViewAsType(source, R.id.ll_no_collect, "field 'mLlNoCollect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // setupAdapter and loadData use these views, so they must not run after unbind.
    target.mRvCollect = null;
    target.mLlNoCollect = null;
  }
}
