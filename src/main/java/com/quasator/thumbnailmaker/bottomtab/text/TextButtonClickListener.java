/*
 * Forwards a click to the fragment's onColorApply and passes along the clicked view.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.view.View;

public final class TextButtonClickListener implements View.OnClickListener
{
    private final TextEditorFragment fragment;

    public TextButtonClickListener(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.onColorApply(view);
    }
}
