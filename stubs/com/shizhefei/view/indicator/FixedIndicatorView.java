// Stand-in for FixedIndicatorView of ShiZheFei's ViewPagerIndicator (not on Maven Central): a
// horizontal row of tabs sharing the width, with the scroll bar drawn under the current tab.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerObserver(observer);
        updateTabs();
    }

    private void updateTabs() {
        View[] oldTabs = new View[getChildCount()];
        for (int i = 0; i < oldTabs.length; i++) {
            oldTabs[i] = getChildAt(i);
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, i < oldTabs.length ? oldTabs[i] : null, this);
            LayoutParams params = tab.getLayoutParams() == null ? generateDefaultLayoutParams() : generateLayoutParams(tab.getLayoutParams());
            params.weight = 1;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onIndicatorItemClickListener != null) {
                        onIndicatorItemClickListener.onItemClick(view, position);
                    }
                }
            });
            addView(tab, params);
        }
        setCurrentItem(currentItem);
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        onIndicatorItemClickListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
        invalidate();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View tab = getChildAt(currentItem);
        if (scrollBar != null && tab != null) {
            int width = scrollBar.getWidth(tab.getWidth());
            int height = scrollBar.getHeight(tab.getHeight());
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            int top = scrollBar.getGravity() == ScrollBar.Gravity.TOP ? tab.getTop() : tab.getTop() + (tab.getHeight() - height) / 2;
            Drawable drawable = scrollBar.getDrawable();
            drawable.setBounds(left, top, left + width, top + height);
            drawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }
}
