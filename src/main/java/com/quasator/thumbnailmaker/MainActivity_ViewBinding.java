/*
 * Connects MainActivity to its layout. The constructor looks up each view by id in source, stores
 * it in the activity's matching field, and gives the twelve views that have click methods a
 * debounced listener, keeping those views in its own fields. unbind undoes all of this: it clears
 * the activity's fields, detaches each listener and drops the views. It may run only once per
 * binding.
 */
package com.quasator.thumbnailmaker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Holds the iv_top view so unbind can remove its click listener; each view field below does the
   * same for its own view.
   */
  private View viewIvTop;

  private View viewRlReport;

  private View viewLlHome;

  private View viewLlCommunity;

  private View viewTvCheckItOut;

  private View viewTvNoShow;

  private View viewTvCancel;

  private View viewIvUpload;

  private View viewIvSearch;

  private View viewIvClear;

  private View viewTvSearch;

  private View viewTvReport;

  /**
   * source is the root view searched for every id; the first required view that is missing or of
   * the wrong type stops construction with an exception.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mIbSignIn = Utils.<ImageButton>findRequiredViewAsType(source, R.id.nav_btn_sign_in, "field 'mIbSignIn'", ImageButton.class);
    target.mIbSignOut = Utils.<ImageButton>findRequiredViewAsType(source, R.id.nav_btn_sign_out, "field 'mIbSignOut'", ImageButton.class);
    target.mRv = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // stored, and then given its listener.
    View view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'clickTop'");
    target.mIvTop = Utils.<ImageView>castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    this.viewIvTop = view;
    // Each listener holds this binding and the activity and forwards a debounced click to the
    // method named in the lookup text, here clickTop.
    view.setOnClickListener(new TopClickListener(this, target));
    target.mRvTemplet = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv_templet, "field 'mRvTemplet'", RecyclerView.class);
    target.mRvCategory = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    View view1 = Utils.findRequiredView(source, R.id.rl_report, "field 'mRlReport' and method 'clickRlReport'");
    target.mRlReport = Utils.<RelativeLayout>castView(view1, R.id.rl_report, "field 'mRlReport'", RelativeLayout.class);
    this.viewRlReport = view1;
    // rl_report gets ReportClickListener2, while tv_report further down gets ReportClickListener,
    // which calls clickReport.
    view1.setOnClickListener(new ReportClickListener2(this, target));
    target.mRlFeatured = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_featured, "field 'mRlFeatured'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'clickHome'");
    target.mLlHome = Utils.<LinearLayout>castView(view2, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    this.viewLlHome = view2;
    view2.setOnClickListener(new HomeClickListener(this, target));
    View view3 = Utils.findRequiredView(source, R.id.ll_community, "field 'mLlCommunity' and method 'clickCommunity'");
    target.mLlCommunity = Utils.<LinearLayout>castView(view3, R.id.ll_community, "field 'mLlCommunity'", LinearLayout.class);
    this.viewLlCommunity = view3;
    view3.setOnClickListener(new CommunityClickListener(this, target));
    target.mRvCommunityTemplet = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv_community_templet, "field 'mRvCommunityTemplet'", RecyclerView.class);
    target.communityRefreshLayout = Utils.<SmartRefreshLayout>findRequiredViewAsType(source, R.id.community_refreshLayout, "field 'communityRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.<ScrollView>findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mTvUnRead = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_unread, "field 'mTvUnRead'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.tv_check_it_out, "field 'mTvCheckItOut' and method 'clickCheckItOut'");
    target.mTvCheckItOut = Utils.<TextView>castView(view4, R.id.tv_check_it_out, "field 'mTvCheckItOut'", TextView.class);
    this.viewTvCheckItOut = view4;
    view4.setOnClickListener(new CheckItOutClickListener(this, target));
    View view5 = Utils.findRequiredView(source, R.id.tv_no_show, "field 'mTvNoShow' and method 'clickNoShow'");
    target.mTvNoShow = Utils.<TextView>castView(view5, R.id.tv_no_show, "field 'mTvNoShow'", TextView.class);
    this.viewTvNoShow = view5;
    view5.setOnClickListener(new NoShowClickListener(this, target));
    target.mLlYoutube = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_youtube, "field 'mLlYoutube'", LinearLayout.class);
    target.mEtSearch = Utils.<EditText>findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvSearchHistory = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    // The remaining click targets have no field, so view5 is reused for each; tv_no_show is not
    // lost because viewTvNoShow already holds it.
    view5 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    this.viewTvCancel = view5;
    view5.setOnClickListener(new CancelClickListener(this, target));
    view5 = Utils.findRequiredView(source, R.id.iv_upload, "method 'clickUpload'");
    this.viewIvUpload = view5;
    view5.setOnClickListener(new UploadClickListener(this, target));
    view5 = Utils.findRequiredView(source, R.id.tv_report, "method 'clickReport'");
    this.viewTvReport = view5;
    view5.setOnClickListener(new ReportClickListener(this, target));
    view5 = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    this.viewIvSearch = view5;
    view5.setOnClickListener(new SearchClickListener(this, target));
    view5 = Utils.findRequiredView(source, R.id.iv_clear, "method 'clickClear'");
    this.viewIvClear = view5;
    view5.setOnClickListener(new ClearClickListener(this, target));
    view5 = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearchTag'");
    this.viewTvSearch = view5;
    view5.setOnClickListener(new SearchTagClickListener(this, target));
    // tagList gets ll_first_tags and then ll_second_tags, in that order; listFilteringNull drops
    // null entries, and both lookups throw rather than return null.
    target.tagList = Utils.<LinearLayout>listFilteringNull(Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_first_tags, "field 'tagList'", LinearLayout.class), Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_second_tags, "field 'tagList'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing anything
    // else.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // After unbind every view field on the activity reads null, so activity code that touches them
    // later must expect that.
    target.mIbSignIn = null;
    target.mIbSignOut = null;
    target.mRv = null;
    target.mIvTop = null;
    target.mRvTemplet = null;
    target.mRvCategory = null;
    target.mRlReport = null;
    target.mRlFeatured = null;
    target.mLlHome = null;
    target.mLlCommunity = null;
    target.mRvCommunityTemplet = null;
    target.communityRefreshLayout = null;
    target.scrollView = null;
    target.mTvUnRead = null;
    target.mTvCheckItOut = null;
    target.mTvNoShow = null;
    target.mLlYoutube = null;
    target.mEtSearch = null;
    target.mRvSearchHistory = null;
    target.tagList = null;
    // Removing the listeners keeps later clicks on these views from reaching the activity; each
    // view reference is then dropped.
    this.viewIvTop.setOnClickListener(null);
    this.viewIvTop = null;
    this.viewRlReport.setOnClickListener(null);
    this.viewRlReport = null;
    this.viewLlHome.setOnClickListener(null);
    this.viewLlHome = null;
    this.viewLlCommunity.setOnClickListener(null);
    this.viewLlCommunity = null;
    this.viewTvCheckItOut.setOnClickListener(null);
    this.viewTvCheckItOut = null;
    this.viewTvNoShow.setOnClickListener(null);
    this.viewTvNoShow = null;
    this.viewTvCancel.setOnClickListener(null);
    this.viewTvCancel = null;
    this.viewIvUpload.setOnClickListener(null);
    this.viewIvUpload = null;
    this.viewTvReport.setOnClickListener(null);
    this.viewTvReport = null;
    this.viewIvSearch.setOnClickListener(null);
    this.viewIvSearch = null;
    this.viewIvClear.setOnClickListener(null);
    this.viewIvClear = null;
    this.viewTvSearch.setOnClickListener(null);
    this.viewTvSearch = null;
  }
}
