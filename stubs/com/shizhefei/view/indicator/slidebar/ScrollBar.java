// Stand-in for ScrollBar of ShiZheFei's ViewPagerIndicator (not on Maven Central): the mark drawn
// at the current tab, sized from the tab's size.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.drawable.Drawable;

public interface ScrollBar {

    enum Gravity {
        /** A bar along the top of the tab. */
        TOP,
        /** A background centred behind the tab. */
        CENTENT_BACKGROUND
    }

    Gravity getGravity();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    Drawable getDrawable();
}
