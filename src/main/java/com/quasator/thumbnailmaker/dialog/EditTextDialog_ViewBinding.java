/*
 * Hooks the seven clickable views of EditTextDialog's layout to their click methods and keeps each
 * view so unbind can remove its listener. The seven are the full-window background, cancel, copy,
 * edit text, edit layer, change picture and crop.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class EditTextDialog_ViewBinding implements Unbinder {
  private EditTextDialog target;

  private View viewMain;

  private View viewCancel;

  private View viewCopy;

  private View viewEditText;

  private View viewEditLayer;

  private View viewChangePicture;

  private View viewCrop;

  public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
    this.target = target;

    View view;
    // rl_main is the background behind the menu; its description names clickMain, which only
    // closes the dialog, so a tap outside the buttons dismisses it.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'clickMain'");
    viewMain = view;
    view.setOnClickListener(new EditTextDialogMainClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new EditTextDialogCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'clickCopy'");
    viewCopy = view;
    view.setOnClickListener(new EditTextDialogCopyClickListener(this, target));
    // These last four views are looked up and bound even when onCreate hides them with GONE
    // afterwards. Each must exist in the layout for every layer kind, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_edit_text, "method 'clickEditText'");
    viewEditText = view;
    view.setOnClickListener(new EditTextDialogEditTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_edit_layer, "method 'clickEditLayer'");
    viewEditLayer = view;
    view.setOnClickListener(new EditTextDialogEditLayerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_change_picture, "method 'clickChangePicture'");
    viewChangePicture = view;
    view.setOnClickListener(new EditTextDialogChangePictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_crop, "method 'clickCrop'");
    viewCrop = view;
    view.setOnClickListener(new EditTextDialogCropClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its view reference is dropped, so the views stop calling
    // into the dialog after unbind.
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewEditLayer.setOnClickListener(null);
    viewEditLayer = null;
    viewChangePicture.setOnClickListener(null);
    viewChangePicture = null;
    viewCrop.setOnClickListener(null);
    viewCrop = null;
  }
}
