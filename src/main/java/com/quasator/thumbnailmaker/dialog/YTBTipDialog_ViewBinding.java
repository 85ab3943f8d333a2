/*
 * A ButterKnife binding that finds the yes and no buttons in the source view and attaches
 * listeners that call clickOk and clickNo on the dialog. unbind detaches those listeners and drops
 * every reference.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class YTBTipDialog_ViewBinding implements Unbinder {
  private YTBTipDialog target;

  private View btnYesView;

  private View btnNoView;

  public YTBTipDialog_ViewBinding(final YTBTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found, and the text names the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'clickOk'");
    btnYesView = view;
    view.setOnClickListener(new YTBTipOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'clickNo'");
    btnNoView = view;
    view.setOnClickListener(new YTBTipNoClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
