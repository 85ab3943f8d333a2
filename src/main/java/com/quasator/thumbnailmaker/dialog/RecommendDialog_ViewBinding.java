/*
 * Butter Knife binding for RecommendDialog. It fills the video, description and title fields and
 * routes debounced clicks on tv_edit to clickEdit and on iv_close to clickClose. unbind nulls the
 * three fields and detaches both listeners, and a second call throws because target is already
 * null.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class RecommendDialog_ViewBinding implements Unbinder {
  private RecommendDialog target;

  private View editView;

  private View closeView;

  public RecommendDialog_ViewBinding(final RecommendDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.mVvRecommend = Utils.findRequiredViewAsType(source, R.id.vv_recommend, "field 'mVvRecommend'", VideoView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The edit and close views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'clickEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later call to setupContent or onWindowFocusChanged would find
    // no views.
    target.mVvRecommend = null;
    target.mTvDes = null;
    target.mTvTitle = null;

    editView.setOnClickListener(null);
    editView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
