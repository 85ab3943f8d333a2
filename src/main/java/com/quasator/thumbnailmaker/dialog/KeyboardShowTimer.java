/*
 * Delays the keyboard for the name dialog: when the countdown ends, onFinish focuses the dialog's
 * name field and opens the soft keyboard, while ticks do nothing.
 */
package com.quasator.thumbnailmaker.dialog;

import android.os.CountDownTimer;

class KeyboardShowTimer extends CountDownTimer {
    final EditNameDialog owner;

    KeyboardShowTimer(EditNameDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.showKeyboard(owner.nameInput);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
