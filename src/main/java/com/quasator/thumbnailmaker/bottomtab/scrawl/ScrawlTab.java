/*
 * Lists the scrawl tab's pages, each with its fragment class, tab icon and name string. The hooks
 * let each page refresh its fragment when shown and approve indicator clicks.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl;

import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.color.ScrawlColorFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.width.WidthFragment;

/**
 * The pages of the scrawl tab, in tab order: the brush colour and the brush width.
 */
public enum ScrawlTab {
    COLOR(ScrawlColorFragment.class, R.drawable.editor_text_tab_color, R.string.tools_scrawl_color),
    WIDTH(WidthFragment.class, R.drawable.editor_tab_scrawl, R.string.tools_width);

    /**
     * The page's fragment class, given as a Class object rather than as an instance.
     */
    private final Class<?> fragCls;
    private final int tabIconResId;
    private final int mNameResId;

    ScrawlTab(Class<?> fragCls, int tabIconResId, int nameResId) {
        this.fragCls = fragCls;
        this.tabIconResId = tabIconResId;
        this.mNameResId = nameResId;
    }

    public Class<?> getFragCls() {
        return fragCls;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    public int getmNameResId() {
        return mNameResId;
    }

    /**
     * A null fragment is skipped; otherwise the page fragment refreshes through onTabShown. The
     * position is not used.
     */
    public void onPageShowed(BaseFragment fragment, int position) {
        if (fragment != null) fragment.onTabShown();
    }

    /**
     * Returning true keeps the indicator from switching to the page.
     */
    public boolean onTabIndicatorItemClick(BaseFragment fragment, View view, int position) {
        // Always false here, so every page accepts the click.
        return false;
    }
}
