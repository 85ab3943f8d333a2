/*
 * Text watcher for the feedback input box that sets the visibility of the send and media buttons
 * on each change, reaching the activity's package-private views directly.
 */
package com.prilaren.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    InputTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whatever the text length, the send button ends up VISIBLE and the media button
        // INVISIBLE.
        activity.sendButton.setVisibility(
                activity.inputView.getText().length() > 0 ? View.VISIBLE : View.VISIBLE
        );
        activity.addMediaButton.setVisibility(
                activity.inputView.getText().length() > 0 ? View.INVISIBLE : View.INVISIBLE
        );
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
