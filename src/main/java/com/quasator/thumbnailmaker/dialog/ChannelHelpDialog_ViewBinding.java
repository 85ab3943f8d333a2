/*
 * Wires the close view of ChannelHelpDialog's layout to its clickClose method through ButterKnife,
 * and unbind undoes it. The binding keeps the view so it can remove the click listener later.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ChannelHelpDialog_ViewBinding implements Unbinder {
  private ChannelHelpDialog target;

  private View viewClose;

  public ChannelHelpDialog_ViewBinding(ChannelHelpDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new ChannelHelpCloseListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
