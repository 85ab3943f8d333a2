/*
 * Binds the icon, name and ad views of one MainActivity.MyAdapter.ViewHolder row by id, and clears
 * those fields again on unbind.
 */
package com.quasator.thumbnailmaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainActivity.MyAdapter.ViewHolder target;

  public MainActivity$MyAdapter$ViewHolder_ViewBinding(MainActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in the error.
    target.ivIcon = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAd = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // Once the fields are nulled, the holder keeps no references to the row's views.
    target.ivIcon = null;
    target.tvName = null;
    target.ivAd = null;
  }
}
