/*
 * Binds the five clickable views of TemplateFeatureDialog's layout to their click methods. It
 * keeps them in one array so unbind can clear every listener in a loop.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class TemplateFeatureDialog_ViewBinding implements Unbinder {
  private TemplateFeatureDialog target;

  private View[] clickViews;

  public TemplateFeatureDialog_ViewBinding(TemplateFeatureDialog target, View source) {
    this.target = target;

    // All five views are looked up before any listener is set, so a missing id throws before the
    // dialog is partly wired.
    View oneTime = Utils.findRequiredView(source, R.id.tv_feature_one_time, "method 'clickOneTime'");
    View useFree = Utils.findRequiredView(source, R.id.tv_feature_use_free, "method 'clickUseFreeFeature'");
    View down = Utils.findRequiredView(source, R.id.iv_feature_down, "method 'clickDown'");
    View title = Utils.findRequiredView(source, R.id.tv_feature_title, "method 'clickTitle'");
    View dismiss = Utils.findRequiredView(source, R.id.iv_feature_dismiss, "method 'clickDismiss'");
    oneTime.setOnClickListener(new TemplateFeatureOneTimeListener(this, target));
    useFree.setOnClickListener(new TemplateFeatureUseFreeListener(this, target));
    down.setOnClickListener(new TemplateFeatureDownListener(this, target));
    title.setOnClickListener(new TemplateFeatureTitleListener(this, target));
    dismiss.setOnClickListener(new TemplateFeatureDismissListener(this, target));
    // The order in the array does not matter, since only unbind uses it and it walks every entry.
    clickViews = new View[] {oneTime, useFree, down, title, dismiss};
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
