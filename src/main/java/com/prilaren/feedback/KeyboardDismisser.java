/*
 * Touch listener that hides the soft keyboard for the touched view's window whenever an input
 * method is active.
 */
package com.prilaren.feedback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardDismisser implements View.OnTouchListener {

    final FeedbackActivity activity;

    KeyboardDismisser(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the list still handles scrolls and taps.
        return false;
    }
}
