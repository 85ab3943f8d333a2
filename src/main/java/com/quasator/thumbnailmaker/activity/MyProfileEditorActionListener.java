/*
 * Adapts the TextView editor-action callback to the profile activity. The view, action id and key
 * event pass through unchanged, and the activity's boolean is returned as the consumed flag.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class MyProfileEditorActionListener implements TextView.OnEditorActionListener {
    private final MyProfileActivity activity;

    public MyProfileEditorActionListener(MyProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.activity.handleEditorAction(textView, actionId, keyEvent);
    }
}
