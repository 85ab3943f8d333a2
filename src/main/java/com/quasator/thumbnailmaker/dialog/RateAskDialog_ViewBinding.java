/*
 * Binds RateAskDialog's star container and five star images into its fields, and attaches click
 * listeners to the close button and the tutorial tip; unbind undoes both. The star listeners are
 * not set here; the dialog attaches them itself after binding.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class RateAskDialog_ViewBinding implements Unbinder {
  private RateAskDialog target;

  private View viewClose;

  private View viewYTTip;

  public RateAskDialog_ViewBinding(RateAskDialog target, View source) {
    this.target = target;

    View view;
    target.mLlStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mLlStar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new RateAskCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_YT_tip, "method 'clickYTTip'");
    viewYTTip = view;
    view.setOnClickListener(new RateAskYTTipClickListener(this, target));
    // listFilteringNull drops null entries, but each lookup is required and throws if its view is
    // missing, so the list always holds all five stars in order from star1 to star5.
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'viewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    RateAskDialog target = this.target;
    // Throws on a second call because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStar = null;
    target.viewList = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewYTTip.setOnClickListener(null);
    viewYTTip = null;
  }
}
