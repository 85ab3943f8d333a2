/*
 * Hooks the back and need-to views of the tutorial screen to click listeners that hold the
 * activity, and keeps each view so unbind can take its listener off again.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class YTTutorialActivity_ViewBinding implements Unbinder {
  private YTTutorialActivity target;

  private View view0;

  private View view1;

  public YTTutorialActivity_ViewBinding(YTTutorialActivity target, View source) {
    this.target = target;

    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    this.view0 = back;
    back.setOnClickListener(new YTTutorialBackListener(this, target));
    View needTo = Utils.findRequiredView(source, R.id.tv_need_to, "method 'clickNeedTo'");
    this.view1 = needTo;
    needTo.setOnClickListener(new YTTutorialNeedToListener(this, target));
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: the first unbind nulls it, so calling unbind again throws
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
