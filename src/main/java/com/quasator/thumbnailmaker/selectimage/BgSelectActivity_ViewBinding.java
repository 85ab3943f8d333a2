/*
 * Binds BgSelectActivity's search box and history list fields and gives the back, clear and search
 * icons their click listeners, looking each view up by id in the given root. unbind undoes all of
 * it and may run only once; a second call throws.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class BgSelectActivity_ViewBinding implements Unbinder {
  private BgSelectActivity target;
  private View view_back;
  private View view_clear;
  private View view_search;

  public BgSelectActivity_ViewBinding(BgSelectActivity target) {
    // Without a root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BgSelectActivity_ViewBinding(BgSelectActivity target, View source) {
    this.target = target;

    // The quoted name is what the thrown error reports when this id is missing from the layout.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    view_back = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view_back.setOnClickListener(new BackClickListener(this, target));
    view_clear = Utils.findRequiredView(source, R.id.iv_clear, "method 'clickClear'");
    view_clear.setOnClickListener(new ClearClickListener(this, target));
    view_search = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    view_search.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    BgSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind hits the check above.
    this.target = null;

    target.mEtSearch = null;
    target.mRvSearchHistory = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_clear.setOnClickListener(null);
    view_clear = null;
    view_search.setOnClickListener(null);
    view_search = null;
  }
}
