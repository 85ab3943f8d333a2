/*
 * Looks up the seven views of the channel help fragment by id, writes them into its fields, and
 * clears every field again on unbind. findRequiredViewAsType fails when a view is missing or has
 * the wrong type, so the layout must contain all seven ids with matching view classes.
 */
package com.quasator.thumbnailmaker.fragment.channelhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ChannelHelpFragment_ViewBinding implements Unbinder {
  private ChannelHelpFragment target;

  public ChannelHelpFragment_ViewBinding(ChannelHelpFragment target, View source) {
    this.target = target;

    target.mLlModule1 = Utils.findRequiredViewAsType(source, R.id.ll_module1, "field 'mLlModule1'", LinearLayout.class);
    target.mLlModule2 = Utils.findRequiredViewAsType(source, R.id.ll_module2, "field 'mLlModule2'", LinearLayout.class);
    target.mTvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'mTvDes1'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'mTvDes2'", TextView.class);
    target.mIvImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'mIvImage1'", ImageView.class);
    target.mIvImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'mIvImage2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelHelpFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, bindInfo sees a null mLlModule1 and returns without touching any view.
    target.mLlModule1 = null;
    target.mLlModule2 = null;
    target.mTvDes1 = null;
    target.mTvTitle = null;
    target.mTvDes2 = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;
  }
}
