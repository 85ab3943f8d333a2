/*
 * Connects CoverFragment's two annotated fields to the views with matching ids in the inflated
 * root, and clears them again on unbind.
 */
package com.quasator.thumbnailmaker.bottomtab.cover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CoverFragment_ViewBinding implements Unbinder {
  private CoverFragment target;

  public CoverFragment_ViewBinding(CoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_frag_cover, "field 'mViewPager'", ViewPager.class);
    target.mFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_frag_cover, "field 'mFixedIndicatorView'", FixedIndicatorView.class);
  }

  @Override
  public void unbind() {
    CoverFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFixedIndicatorView = null;
  }
}
