// Stand-in for Indicator of ShiZheFei's ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not
// on Maven Central): a strip of tabs, one view per item of its adapter, that marks the current one.
package com.shizhefei.view.indicator;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setCurrentItem(int item);

    void setScrollBar(ScrollBar scrollBar);

    interface OnIndicatorItemClickListener {
        /**
         * Returns true when the click is handled here and the tab is not to be selected.
         */
        boolean onItemClick(View clickItemView, int position);
    }

    /**
     * Supplies the tab views; notifyChanged() rebuilds the tabs.
     */
    abstract class IndicatorAdapter extends DataSetObservable {

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
