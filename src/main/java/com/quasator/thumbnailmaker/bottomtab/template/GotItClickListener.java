/*
 * Click listener for the help dialog's confirm button; it calls onGotItClicked, which dismisses
 * the dialog.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.view.View;

public final class GotItClickListener implements View.OnClickListener {
  private final TemplateHelpDialog helpDialog;

  public GotItClickListener(TemplateHelpDialog pTemplateHelpDialog) {
    helpDialog = pTemplateHelpDialog;
  }

  @Override
  public final void onClick(View network) {
    helpDialog.onGotItClicked(network);
  }
}
