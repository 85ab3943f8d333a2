/*
 * Binds FinishActivity's watermark views to the activity. The constructor looks up the required
 * watermark layout and two clickable views in the given root view, and Butterknife's lookup throws
 * if any of them is absent. It stores the layout in the activity and attaches debounced listeners
 * that call clickWatermarkClose and clickWatermark. unbind may run once after construction, and it
 * clears the activity, the layout reference and both listeners.
 */
package com.quasator.thumbnailmaker.finish;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity activity;

  private View watermarkCloseButton;

  private View watermarkButton;

  public FinishActivity_ViewBinding(FinishActivity activity, View view) {
    this.activity = activity;

    activity.mRlWatermark = Utils.findRequiredViewAsType(view, R.id.rl_watermark, "field 'mRlWatermark'", RelativeLayout.class);

    watermarkCloseButton = Utils.findRequiredView(view, R.id.iv_watermark_close, "method 'clickWatermarkClose'");
    watermarkCloseButton.setOnClickListener(new WatermarkCloseListener(this, activity));
    watermarkButton = Utils.findRequiredView(view, R.id.iv_watermark, "method 'clickWatermark'");
    watermarkButton.setOnClickListener(new WatermarkClickListener(this, activity));
  }

  @Override
  public void unbind() {
    FinishActivity activity = this.activity;
    // The activity field is null only after an earlier unbind, so a second call fails here instead
    // of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRlWatermark = null;

    watermarkCloseButton.setOnClickListener(null);
    watermarkCloseButton = null;
    watermarkButton.setOnClickListener(null);
    watermarkButton = null;
  }
}
