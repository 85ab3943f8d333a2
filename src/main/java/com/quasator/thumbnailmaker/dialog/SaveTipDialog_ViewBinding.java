/*
 * Butter Knife binding that assigns the ll_save view to the dialog's mLlSave field and attaches a
 * SaveTipSaveClickListener that calls clickSave. unbind nulls the field and detaches the listener,
 * and a second call throws because target is already null.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class SaveTipDialog_ViewBinding implements Unbinder {
  private SaveTipDialog target;

  private View saveView;

  public SaveTipDialog_ViewBinding(final SaveTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'clickSave'");
    // castView throws IllegalStateException naming the field when the found view is not a
    // LinearLayout.
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new SaveTipSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    SaveTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
