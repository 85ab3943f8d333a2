// Stand-in for ColorBar of ShiZheFei's ViewPagerIndicator (not on Maven Central): a scroll bar of
// one colour, the given height and, unless a subclass says otherwise, the tab's width.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ColorBar implements ScrollBar {
    private final Drawable drawable;
    private final int height;
    private final Gravity gravity;

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
