/*
 * Hooks five views of the account tutorial screen to click listeners that hold the activity, and
 * removes them again. Each view is looked up under source by id, kept in one of view0 to view4 so
 * unbind can reach it, and given its own listener object. unbind works once: its first call nulls
 * target, and any later call throws.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class YTAccountTutorialActivity_ViewBinding implements Unbinder {
  private YTAccountTutorialActivity target;

  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public YTAccountTutorialActivity_ViewBinding(YTAccountTutorialActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the layout, and the string names the bound
    // method for that error. Views come in this order: back, watch video, display, cannot
    // understand, verify.
    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    this.view0 = back;
    back.setOnClickListener(new YTAccountBackListener(this, target));
    View watchVideo = Utils.findRequiredView(source, R.id.tv_watch_video, "method 'clickWatchVideo'");
    this.view1 = watchVideo;
    watchVideo.setOnClickListener(new YTAccountWatchVideoListener(this, target));
    View display = Utils.findRequiredView(source, R.id.tv_display, "method 'clickDisplay'");
    this.view2 = display;
    display.setOnClickListener(new YTDisplayClickListener(this, target));
    View cannotUnderstand = Utils.findRequiredView(source, R.id.tv_cannot_understand, "method 'clickCannotUnderstand'");
    this.view3 = cannotUnderstand;
    cannotUnderstand.setOnClickListener(new YTCannotUnderstandClickListener(this, target));
    View verify = Utils.findRequiredView(source, R.id.tv_verify, "method 'clickVerify'");
    this.view4 = verify;
    verify.setOnClickListener(new YTVerifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
