/*
 * Binds SearchActivity's cancel and close views to click listeners made from this binding and the
 * activity, keeping both views so unbind can detach them. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view0;

  private View view1;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View cancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    this.view0 = cancel;
    cancel.setOnClickListener(new SearchCancelListener(this, target));
    View close = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    this.view1 = close;
    close.setOnClickListener(new SearchCloseListener(this, target));
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail here rather than touch the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
