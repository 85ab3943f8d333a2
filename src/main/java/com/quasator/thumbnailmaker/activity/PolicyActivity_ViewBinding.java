/*
 * Connects a PolicyActivity to its layout by attaching click listeners to three views and keeping
 * them, so that unbind can remove the listeners again. unbind may run only once.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  private View view0;

  private View view1;

  private View view2;

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the quoted method when the id is missing from
    // source.
    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    this.view0 = back;
    back.setOnClickListener(new PolicyBackClickListener(this, target));
    View privacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'clickPrivacy'");
    this.view1 = privacy;
    privacy.setOnClickListener(new PolicyPrivacyClickListener(this, target));
    View permissions = Utils.findRequiredView(source, R.id.tv_permissions, "method 'clickPermissions'");
    this.view2 = permissions;
    permissions.setOnClickListener(new PolicyPermissionsClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws.
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
