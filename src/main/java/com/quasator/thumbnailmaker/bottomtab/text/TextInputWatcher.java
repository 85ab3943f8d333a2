/*
 * Copies each edit of the input field into the selected text layer's bean and redraws it, but only
 * while the fragment's input row is visible.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.quasator.thumbnailmaker.top.ImageText;

/**
 * Shows the typed text on the selected text layer while the input row is open.
 */
class TextInputWatcher implements TextWatcher {
    final TextEditorFragment fragment;

    TextInputWatcher(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ImageText text = fragment.getSelectedText();
        // Text changes while the input row is hidden, or with no stroke-text layer, leave the
        // layer untouched.
        if (text == null || text.strokeText == null || fragment.inputLayout.getVisibility() != android.view.View.VISIBLE) return;
        // The bean is set first because refresh redraws from the bean.
        text.strokeText.getTextBean().setText(s.toString());
        text.strokeText.refresh();
    }
}
