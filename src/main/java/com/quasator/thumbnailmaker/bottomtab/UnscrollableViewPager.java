/*
 * ViewPager whose swiping can be switched off by a ScrollBlocker: while the blocker reports
 * locked, both touch methods return false, so the pager neither intercepts nor handles touches.
 * With no blocker set it behaves as a plain ViewPager.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UnscrollableViewPager extends ViewPager {

    private ScrollBlocker scrollListener;

    public UnscrollableViewPager(Context context) {
        this(context, null);
    }
    public UnscrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.scrollListener != null) {
            if (this.scrollListener.isScrollLocked()) {
                // Returning false leaves the gesture to the child views, such as lists inside a
                // page.
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.scrollListener != null) {
            if (this.scrollListener.isScrollLocked()) {
                // Not consuming the event means a drag never turns the page; pages still change
                // through setCurrentItem calls.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(ScrollBlocker scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollBlocker {
        boolean isScrollLocked();
    }

}
