/*
 * Hooks the five clickable views of UploadMenuDialog's layout to their click methods: three type
 * buttons, the blank surround and cancel. It keeps each view so unbind can detach its listener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class UploadMenuDialog_ViewBinding implements Unbinder {
  private UploadMenuDialog target;

  private View viewThumbnail;

  private View viewChannel;

  private View viewCover;

  private View viewBlank;

  private View viewCancel;

  public UploadMenuDialog_ViewBinding(UploadMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout and names the method in its
    // message, so all five views must exist in dialog_upload_menu.
    view = Utils.findRequiredView(source, R.id.tv_thumbnail, "method 'clickThumbnail'");
    viewThumbnail = view;
    view.setOnClickListener(new UploadMenuThumbnailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_channel, "method 'clickChannel'");
    viewChannel = view;
    view.setOnClickListener(new UploadMenuChannelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cover, "method 'clickCover'");
    viewCover = view;
    view.setOnClickListener(new UploadMenuCoverClickListener(this, target));
    // rl_blank is the area around the menu, and clicking it only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.rl_blank, "method 'clickBlank'");
    viewBlank = view;
    view.setOnClickListener(new UploadMenuBlankClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new UploadMenuCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the references are dropped, so no view keeps calling into the
    // dialog.
    viewThumbnail.setOnClickListener(null);
    viewThumbnail = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
