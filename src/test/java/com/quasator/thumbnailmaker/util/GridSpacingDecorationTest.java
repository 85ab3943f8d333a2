/*
 * Checks the offsets GridSpacingDecoration gives each cell of a real 3-span vertical grid. offsets
 * builds a list of 7 ten-pixel-high rows, lays it out in 300 by 600 pixels and asks the decoration
 * for every attached child's rect, stored by adapter position.
 */
package com.quasator.thumbnailmaker.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    /** Lays out 7 cells in a 3-span vertical grid and returns the offsets of each. */
    private static Rect[] offsets(GridSpacingDecoration decoration) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                // Each cell is 10 pixels high, so 3 rows take 30 of the 600 pixels and all 7 cells
                // are attached after layout.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 7;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 600);
        // Sized by attached children; with all 7 on screen this is 7, which the test asserts.
        Rect[] out = new Rect[rv.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            View child = rv.getChildAt(i);
            // Indexed by adapter position, not child index, so r[i] is always item i.
            out[rv.getChildAdapterPosition(child)] = new Rect();
            // The rect starts empty, so it holds only what the decoration writes.
            decoration.getItemOffsets(out[rv.getChildAdapterPosition(child)], child, rv, new RecyclerView.State());
        }
        return out;
    }

    @Test
    public void outerEdgesGetNoSpacingAndColumnsShareTheGap() {
        // A 12-pixel gap over 3 columns costs each column 2 × 12 / 3 = 8 pixels: column 0 gives 0
        // left and 8 right, column 1 gives 4 and 4, column 2 gives 8 and 0, and neighbours add up
        // to 12 (8 + 4). Rows split the vertical 12 into 6 below and 6 above, except 0 above the
        // first row and 0 below the last.
        Rect[] r = offsets(new GridSpacingDecoration(12, 12));
        assertEquals(7, r.length);
        // left/right per column: 0/8, 4/4, 8/0
        assertEquals(new Rect(0, 0, 8, 6), r[0]);
        assertEquals(new Rect(4, 0, 4, 6), r[1]);
        assertEquals(new Rect(8, 0, 0, 6), r[2]);
        assertEquals(new Rect(0, 6, 8, 6), r[3]);
        // 7 items in 3 spans make 3 rows; the last row gets no bottom spacing
        assertEquals(new Rect(0, 6, 8, 0), r[6]);
    }
}
