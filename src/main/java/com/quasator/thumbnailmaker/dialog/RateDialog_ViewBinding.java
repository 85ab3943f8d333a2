/*
 * Butter Knife binding for RateDialog. The constructor puts the title view into the dialog's field
 * and routes debounced clicks on btn_first to clickRate and on btn_save to clickLater. unbind
 * clears the field and detaches both listeners, and a second call throws because target is already
 * null.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View rateView;

  private View laterView;

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException that names the field when the id is missing or has the wrong
    // type, so the layout must contain these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_first, "method 'clickRate'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickLater'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLater();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    rateView.setOnClickListener(null);
    rateView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
