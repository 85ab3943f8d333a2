/*
 * Calls the fragment's checkKeyboardVisibility on every global layout pass of the view tree this
 * listener is registered with.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.view.ViewTreeObserver;

public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final TextEditorFragment fragment;

    public TextLayoutListener(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout()
    {
        this.fragment.checkKeyboardVisibility();
    }
}
