/*
 * Adds spacing between the cells of a RecyclerView laid out by a GridLayoutManager, with none on
 * its outer edges; other layout managers get no offsets. Each getItemOffsets call refreshes
 * orientation, spanCount, itemCount and rowCount from the layout manager and adapter. The edge
 * helpers read those fields, so they must run after that refresh.
 */
package com.quasator.thumbnailmaker.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int spanCount;
    private int itemCount;
    private int orientation;
    private int rowCount;

    /**
     * Negative spacing is clamped to 0.
     */
    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.verticalSpacing = verticalSpacing <= 0 ? 0 : verticalSpacing;
        this.horizontalSpacing = horizontalSpacing <= 0 ? 0 : horizontalSpacing;
    }

    /**
     * In a vertical grid this is true for the last row. With 7 items and 3 spans, rowCount is 3,
     * and position 6 gives 6/3 + 1 = 3.
     */
    private boolean isTrailingEdge(int childPosition) {
        if (orientation == GridLayoutManager.VERTICAL) {
            if ((childPosition / spanCount + 1) == rowCount)
                return true;
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            if ((childPosition + 1) % spanCount == 0)
                return true;
        }
        return false;
    }

    /**
     * True for the first column of a vertical grid, or the first spanCount positions of a
     * horizontal one.
     */
    private boolean isLeadingEdge(int childPosition) {
        if (orientation == GridLayoutManager.VERTICAL) {
            if ((childPosition) % spanCount == 0)
                return true;
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            if (childPosition < spanCount)
                return true;
        }
        return false;
    }

    private boolean isEndEdge(int childPosition) {
        if (orientation == GridLayoutManager.VERTICAL) {
            if ((childPosition + 1) % spanCount == 0)
                return true;
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            if ((childPosition / spanCount + 1) == rowCount)
                return true;
        }
        return false;
    }

    private boolean isStartEdge(int childPosition) {
        if (orientation == GridLayoutManager.VERTICAL) {
            if (childPosition < spanCount)
                return true;
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            if ((childPosition) % spanCount == 0)
                return true;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        orientation = gridLayoutManager.getOrientation();
        spanCount = gridLayoutManager.getSpanCount();
        itemCount = parent.getAdapter().getItemCount();
        rowCount = (int) Math.ceil(itemCount * 1.0 / spanCount);
        int childPosition = parent.getChildAdapterPosition(view);
        if (childPosition == RecyclerView.NO_POSITION) {
            // When the adapter position is unknown, the layout position is used instead.
            childPosition = parent.getChildLayoutPosition(view);
        }
        // Slot of the item across the span, from 0 to spanCount - 1.
        int index = childPosition % spanCount;

        if (orientation == GridLayoutManager.VERTICAL) {
            // Rows split the vertical gap in halves, with no top inset on the first row and no
            // bottom inset on the last.
            outRect.top = isStartEdge(childPosition) ? 0 : verticalSpacing / 2;
            outRect.bottom = isTrailingEdge(childPosition) ? 0 : verticalSpacing / 2;
            // Every item gets the same total inset and every gap stays full. With 3 spans and 30
            // px, left/right are 0/20, 10/10 and 20/0, so each gap is 20 + 10 = 30 and the outer
            // edges get 0.
            outRect.left = index * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (index + 1) * horizontalSpacing / spanCount;
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            outRect.top = index * verticalSpacing / spanCount;
            outRect.bottom = verticalSpacing - (index + 1) * verticalSpacing / spanCount;
            outRect.left = isLeadingEdge(childPosition) ? 0 : horizontalSpacing / 2;
            outRect.right = isEndEdge(childPosition) ? 0 : horizontalSpacing / 2;
        }
    }
}
