/*
 * Hooks two views of the upload screen to click listeners that hold the activity, and removes them
 * again. The constructor looks each view up under source by id, keeps it in a field and sets its
 * listener; unbind clears the listeners and the fields.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import com.quasator.thumbnailmaker.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View view0;

  private View view1;

  public UploadActivity_ViewBinding(UploadActivity target, View source) {
    this.target = target;

    View back = Utils.findRequiredView(source, R.id.iv_upload_back, "method 'clickBack'");
    this.view0 = back;
    back.setOnClickListener(new UploadBackClickListener(this, target));
    View upload = Utils.findRequiredView(source, R.id.tv_upload_submit, "method 'clickUpload'");
    this.view1 = upload;
    upload.setOnClickListener(new UploadUploadClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
