/*
 * Wraps the fragment's initMenuPositions in a Runnable so the call can be posted and run later.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

public final class TextRefreshTask implements Runnable
{
    private final TextEditorFragment fragment;

    public TextRefreshTask(TextEditorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        this.fragment.initMenuPositions();
    }
}
