/*
 * Maps each text-editor page to its fragment class and tab icon, and holds the show and leave
 * hooks the pager calls. Showing a page has its fragment reread the selected text through
 * onTabShown. Leaving a page does nothing for any entry.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.AligningFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.FontFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.Rotate3dFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.BackgroundFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.ContourFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.FontPreInstallFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.ShadowFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.TextColorFragment;

/**
 * The eight pages of the text editor, in tab order. The keyboard page shows the preset text
 * styles under the text input.
 */
public enum BottomTabPage {
    KEYBOARD(FontPreInstallFragment.class, R.drawable.editor_text_tab_keyboard),
    FONT(FontFragment.class, R.drawable.editor_text_tab_font),
    COLOR(TextColorFragment.class, R.drawable.editor_text_tab_color),
    CONTOUR(ContourFragment.class, R.drawable.editor_text_tab_contour),
    SHADOW(ShadowFragment.class, R.drawable.editor_text_tab_shadow),
    BACKGROUND(BackgroundFragment.class, R.drawable.editor_text_tab_background),
    ALIGNING(AligningFragment.class, R.drawable.editor_text_tab_aligning),
    ROTATE_3D(Rotate3dFragment.class, R.drawable.editor_text_tab_rotate);

    /**
     * The fragment class to create for the page, not an instance.
     */
    private final Class<?> fragCls;
    private final int tabIconResId;

    BottomTabPage(Class<?> fragCls, int tabIconResId) {
        this.fragCls = fragCls;
        this.tabIconResId = tabIconResId;
    }

    public Class<?> getFragCls() {
        return fragCls;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    /**
     * A null fragment is skipped; otherwise the page rereads the selected text through onTabShown.
     * The position is not used.
     */
    public void onPageShowed(BaseFragment fragment, int position) {
        if (fragment != null) fragment.onTabShown();
    }

    /**
     * Empty for every page, so leaving keeps the page's state unchanged.
     */
    public void onPageLeaved(BaseFragment fragment, int position) {
    }
}
