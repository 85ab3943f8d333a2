/*
 * Answers the pager's isScrollLocked query with the current result of
 * TextEditorFragment.isAnimating(), through one shared instance.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import com.quasator.thumbnailmaker.bottomtab.UnscrollableViewPager;

public final class ScrollLockChecker implements UnscrollableViewPager.ScrollBlocker
{
    /**
     * Holds no state, so this one instance can serve every pager that asks.
     */
    public static final ScrollLockChecker instance = new ScrollLockChecker();

    private ScrollLockChecker()
    {
    }

    @Override
    public final boolean isScrollLocked()
    {
        return TextEditorFragment.isAnimating();
    }
}
