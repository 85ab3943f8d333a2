/*
 * Forwards a click to the fragment's onColorCancel and passes along the clicked view; it is the
 * counterpart of the listener that calls onColorApply.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.view.View;

public final class TextViewClickListener implements View.OnClickListener
{
    private final TextEditorFragment fragment;

    public TextViewClickListener(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.onColorCancel(view);
    }
}
