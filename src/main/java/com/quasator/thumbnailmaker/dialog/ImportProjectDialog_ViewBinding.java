/*
 * Wires four views of ImportProjectDialog's layout to click listeners and later detaches them; no
 * views are stored on the dialog itself. The constructor finds each view in source, keeps it in a
 * private field and attaches a listener built from this binding and the target. unbind undoes that
 * once.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ImportProjectDialog_ViewBinding implements Unbinder {
  private ImportProjectDialog target;

  private View viewAsProject;

  private View viewAsPicture;

  private View viewMain;

  private View viewCancel;

  public ImportProjectDialog_ViewBinding(ImportProjectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_as_project, "method 'clickAsProject'");
    viewAsProject = view;
    view.setOnClickListener(new ImportProjectAsProjectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_as_picture, "method 'clickAsPicture'");
    viewAsPicture = view;
    view.setOnClickListener(new ImportAsPictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'clickMain'");
    viewMain = view;
    view.setOnClickListener(new ImportMainClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new ImportCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind call fails here rather than touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAsProject.setOnClickListener(null);
    viewAsProject = null;
    viewAsPicture.setOnClickListener(null);
    viewAsPicture = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
