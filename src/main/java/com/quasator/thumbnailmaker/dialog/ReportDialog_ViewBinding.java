package com.quasator.thumbnailmaker.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  public ReportDialog_ViewBinding(ReportDialog target, View source) {
    this.target = target;

    target.radioButtonList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_copyright, "field 'radioButtonList'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_sexual, "field 'radioButtonList'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_violent, "field 'radioButtonList'", RadioButton.class));
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, getSelectedReasons and toggleReason would fail.
    target.radioButtonList = null;
  }
}
