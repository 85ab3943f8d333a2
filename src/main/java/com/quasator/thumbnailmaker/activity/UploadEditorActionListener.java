/*
 * Stateless editor-action listener shared through one static instance. Each call returns the
 * result of the static UploadActivity.handleEditorAction, which tells TextView whether the action
 * was consumed.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class UploadEditorActionListener implements TextView.OnEditorActionListener {
    public static final UploadEditorActionListener instance = new UploadEditorActionListener();

    private UploadEditorActionListener() {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return UploadActivity.handleEditorAction(textView, actionId, keyEvent);
    }
}
