/*
 * Attaches one click listener each to the add-image, cut-out and close views of CutoutDialog's
 * layout. It keeps each view so unbind can detach the listener and drop the reference.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class CutoutDialog_ViewBinding implements Unbinder {
  private CutoutDialog target;

  private View viewAddImage;

  private View viewCutout;

  private View viewClose;

  public CutoutDialog_ViewBinding(CutoutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout and names the method in its message,
    // so a renamed view fails at bind time, not on click.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'clickAddImage'");
    viewAddImage = view;
    view.setOnClickListener(new CutoutAddImageListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cutout, "method 'clickCutout'");
    viewCutout = view;
    view.setOnClickListener(new CutoutButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new CutoutCloseListener(this, target));
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewCutout.setOnClickListener(null);
    viewCutout = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
