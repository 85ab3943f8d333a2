package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

/**
 * Butter Knife binding for ReportMenuDialog. A debounced anonymous listener on tv_report calls
 * clickReport, and a ReportMenuCancelClickListener on tv_cancel calls clickCancel. unbind detaches
 * both listeners, and a second call throws because target is already null.
 */
public class ReportMenuDialog_ViewBinding implements Unbinder {
  private ReportMenuDialog target;

  private View reportView;

  private View cancelView;

  public ReportMenuDialog_ViewBinding(final ReportMenuDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming clickReport when tv_report is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'clickReport'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    // Debounced like the report listener, but uses a named class instead of an anonymous one.
    view.setOnClickListener(new ReportMenuCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReportMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
