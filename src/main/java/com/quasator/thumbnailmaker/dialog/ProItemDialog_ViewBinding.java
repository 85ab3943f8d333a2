/*
 * Fills ProItemDialog's five view fields from the inflated layout and attaches click listeners to
 * the cancel and unlock views; unbind clears all of it. The cancel and unlock views are looked up
 * once and serve both as a field and as a listener host, so castView is used instead of a second
 * lookup.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ProItemDialog_ViewBinding implements Unbinder {
  private ProItemDialog target;

  private View viewCancel;

  private View viewUnlock;

  public ProItemDialog_ViewBinding(ProItemDialog target, View source) {
    this.target = target;

    View view;
    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvItem'", ImageView.class);
    // The lookup throws if tv_cancel is missing, and castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new ProItemCancelClickListener(this, target));
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'mIvDone'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unlock, "field 'mTvUnlock' and method 'clickUnlock'");
    target.mTvUnlock = Utils.castView(view, R.id.tv_unlock, "field 'mTvUnlock'", TextView.class);
    viewUnlock = view;
    view.setOnClickListener(new ProItemUnlockClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProItemDialog target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItem = null;
    target.mTvCancel = null;
    target.mIvDone = null;
    target.mTvContent = null;
    target.mTvUnlock = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
  }
}
