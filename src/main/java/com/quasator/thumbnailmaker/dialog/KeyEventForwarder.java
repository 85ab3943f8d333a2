/*
 * Passes dialog key events to the handler; whatever handleKey returns goes back as onKey's result,
 * where true marks the key as consumed.
 */
package com.quasator.thumbnailmaker.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyEventForwarder
implements DialogInterface.OnKeyListener {

  private final KeyHandler target;

  public KeyEventForwarder(final KeyHandler target) {
    this.target = target;
  }

  @Override
  public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent keyEvent) {
    return target.handleKey(dialog, keyCode, keyEvent);
  }
}
