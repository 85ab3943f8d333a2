/*
 * Connects a ThumbnailMakerActivity to its layout. The constructor looks up six views into the
 * activity's fields and attaches click listeners to four more views, and unbind undoes both. The
 * four clicked views are kept here so that their listeners can be removed later, and unbind may
 * run only once after construction. Each listener is built with both this binding and the
 * activity.
 */
package com.quasator.thumbnailmaker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

public class ThumbnailMakerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ThumbnailMakerActivity target;

  private View cancelView;

  private View doneView;

  private View layerView;

  private View collectView;

  public ThumbnailMakerActivity_ViewBinding(final ThumbnailMakerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout that lacks any of these views stops binding at that point.
    target.mRlLayer = Utils.findRequiredView(source, R.id.rl_tm_layer, "field 'mRlLayer'");
    target.mRlCollage = Utils.findRequiredView(source, R.id.rl_tm_collage, "field 'mRlCollage'");
    target.mRlColor = Utils.findRequiredView(source, R.id.rl_tm_color, "field 'mRlColor'");
    // The AsType lookups also check the view's class, so rl_tm_board must be a RelativeLayout,
    // paint_board_tm a PaintBoardFrameLayout and rv_tm_layer a RecyclerView.
    target.mRlBoard = Utils.findRequiredViewAsType(source, R.id.rl_tm_board, "field 'mRlBoard'", RelativeLayout.class);
    target.mPaintBoard = Utils.findRequiredViewAsType(source, R.id.paint_board_tm, "field 'mPaintBoard'", PaintBoardFrameLayout.class);
    target.mRvLayer = Utils.findRequiredViewAsType(source, R.id.rv_tm_layer, "field 'mRvLayer'", RecyclerView.class);
    // The local view is reused for each clickable view; only the copy kept in its field reaches
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tm_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new ThumbnailMakerCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tm_done, "method 'clickDone'");
    doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tm_layer, "method 'clickLayerTop'");
    layerView = view;
    view.setOnClickListener(new LayerTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tm_collect, "method 'clickCollect'");
    collectView = view;
    view.setOnClickListener(new CollectClickListener(this, target));
  }

  @Override
  public void unbind() {
    ThumbnailMakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call throws rather than touching fields that are
    // already null.
    this.target = null;

    target.mRlLayer = null;
    target.mRlCollage = null;
    target.mRlColor = null;
    target.mRlBoard = null;
    target.mPaintBoard = null;
    target.mRvLayer = null;

    // Removing the listeners drops the views' references to this binding and to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    layerView.setOnClickListener(null);
    layerView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
