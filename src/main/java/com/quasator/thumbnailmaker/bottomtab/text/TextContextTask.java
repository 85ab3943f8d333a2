/*
 * Defers a call to the fragment's toggleKeyboard with a Context captured at construction, so the
 * call can be posted and run later as a Runnable.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.content.Context;

public final class TextContextTask implements Runnable {
    private final TextEditorFragment fragment;
    private final Context context;

    public TextContextTask(TextEditorFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void run() {
        this.fragment.toggleKeyboard(this.context);
    }
}
