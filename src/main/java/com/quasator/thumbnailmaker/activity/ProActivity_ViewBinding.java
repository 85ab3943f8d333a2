/*
 * Connects ProActivity's views to its fields and click handlers. The constructor looks up each
 * required view in source, stores the bound ones on the target, and gives ten views a listener
 * built from this binding and the target. clickViews keeps those ten views so unbind can reach
 * them, including four that are only locals here. unbind may run once: it detaches the listeners
 * and nulls the target's view fields.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ProActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it being null to detect a second call.
   */
  private ProActivity target;

  /**
   * The ten views given a listener, in the order they were wired; unbind walks this array to
   * detach them.
   */
  private View[] clickViews;

  public ProActivity_ViewBinding(ProActivity target, View source) {
    this.target = target;

    // Each description string names the field and method the view serves, and goes into the error
    // Butter Knife raises when the id is missing from source.
    target.mRvPro = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'mRvPro'", RecyclerView.class);
    // mLlSingle and mTvSingleName are bound but get no click listener.
    target.mLlSingle = Utils.findRequiredView(source, R.id.ll_pro_single, "field 'mLlSingle'");
    target.mTvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_pro_single_name, "field 'mTvSingleName'", TextView.class);
    target.mLlAllOnetime = Utils.findRequiredView(source, R.id.ll_pro_all_onetime, "field 'mLlAllOnetime' and method 'selectAllOnetime'");
    target.mLlAllYearly = Utils.findRequiredView(source, R.id.ll_pro_all_yearly, "field 'mLlAllYearly' and method 'selectAllYearly'");
    target.mLlSingleOnetime = Utils.findRequiredView(source, R.id.ll_pro_single_onetime, "field 'mLlSingleOnetime' and method 'selectSingleOnetime'");
    target.mLlSingleYearly = Utils.findRequiredView(source, R.id.ll_pro_single_yearly, "field 'mLlSingleYearly' and method 'selectSingleYearly'");
    target.mLlSinglePro = Utils.findRequiredView(source, R.id.ll_pro_single_pro, "field 'mLlSinglePro' and method 'selectSinglePro'");
    target.mTvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_pro_unlock, "field 'mTvUnlock' and method 'clickUnlock'", TextView.class);
    // These four views are not fields of the target, so only clickViews keeps a reference to them.
    View back = Utils.findRequiredView(source, R.id.iv_pro_back, "method 'clickBack'");
    View policy = Utils.findRequiredView(source, R.id.tv_pro_policy, "method 'clickPolicy'");
    View terms = Utils.findRequiredView(source, R.id.tv_pro_terms, "method 'clickTermsOfUse'");
    View timeLimit = Utils.findRequiredView(source, R.id.rl_pro_time_limit, "method 'clickTimeLimitPro'");
    back.setOnClickListener(new ProBackClickListener(this, target));
    policy.setOnClickListener(new ProPolicyListener(this, target));
    terms.setOnClickListener(new ProTermsOfUseListener(this, target));
    timeLimit.setOnClickListener(new ProTimeLimitClickListener(this, target));
    target.mTvUnlock.setOnClickListener(new ProUnlockListener(this, target));
    target.mLlAllOnetime.setOnClickListener(new ProSelectAllOnetimeListener(this, target));
    target.mLlAllYearly.setOnClickListener(new ProSelectAllYearlyListener(this, target));
    target.mLlSingleOnetime.setOnClickListener(new ProSelectSingleOnetimeListener(this, target));
    target.mLlSingleYearly.setOnClickListener(new ProSelectSingleYearlyListener(this, target));
    target.mLlSinglePro.setOnClickListener(new ProSelectSingleProListener(this, target));
    clickViews = new View[] {back, policy, terms, timeLimit, target.mTvUnlock, target.mLlAllOnetime,
        target.mLlAllYearly, target.mLlSingleOnetime, target.mLlSingleYearly, target.mLlSinglePro};
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so a second
    // unbind throws instead of clearing twice.
    ProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity before the array itself is
    // released.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    // Only the nine fields set in the constructor are nulled; the four local-only views were
    // handled through clickViews.
    target.mRvPro = null;
    target.mLlSingle = null;
    target.mTvSingleName = null;
    target.mLlAllOnetime = null;
    target.mLlAllYearly = null;
    target.mLlSingleOnetime = null;
    target.mLlSingleYearly = null;
    target.mLlSinglePro = null;
    target.mTvUnlock = null;
  }
}
