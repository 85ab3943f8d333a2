/*
 * Finds the project list and the empty-state layout by id for HistoryProjectFragment, and sets
 * both to null on unbind.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class HistoryProjectFragment_ViewBinding implements Unbinder {
  private HistoryProjectFragment target;

  public HistoryProjectFragment_ViewBinding(HistoryProjectFragment target, View source) {
    this.target = target;

    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    target.mLlNoProject = Utils.findRequiredViewAsType(source, R.id.ll_no_project, "field 'mLlNoProject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryProjectFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // loadProjects writes to both of these views, so it must not run after unbind.
    target.mRvProject = null;
    target.mLlNoProject = null;
  }
}
