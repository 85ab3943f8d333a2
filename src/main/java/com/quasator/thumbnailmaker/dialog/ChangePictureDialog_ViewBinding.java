/*
 * Connects five views of the change-picture dialog layout to the dialog's click methods, and
 * unbind undoes the connections. rl_main and tv_cancel each get their own
 * ChangePictureCancelListener. Save, cutout and remove call the dialog directly through
 * DebouncingOnClickListener, which ignores a click that follows another too closely, so one tap
 * does not act twice.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ChangePictureDialog_ViewBinding implements Unbinder {
  private ChangePictureDialog target;

  private View viewMain;

  private View viewSave;

  private View viewCutout;

  private View viewRemove;

  private View viewCancel;

  public ChangePictureDialog_ViewBinding(final ChangePictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description in the message, so a
    // layout missing any of the five views fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'clickCancel'");
    viewMain = view;
    view.setOnClickListener(new ChangePictureCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cutout, "method 'clickCutout'");
    viewCutout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCutout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'clickRemove'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new ChangePictureCancelListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the listeners that reference the dialog.
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCutout.setOnClickListener(null);
    viewCutout = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
